/*
 * Exercises WebActivity for news items and posts, the comment list, and the other WebView screens
 * against the test backend. Pages are started with the same extras their callers pass, as news and
 * post build them. The tests then check what the WebView loaded and call its JavaScript interfaces
 * directly through the Robolectric shadow, standing in for the page's script. Comments are read
 * back through the commentList call. sendAndWait waits for the box to empty after each send, so
 * comments sent in a row reach the server one after another.
 */
package com.lordevia.careplan.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.comment.CommentListActivity;
import com.lordevia.careplan.ui.dynamic.ReportActivity;
import com.lordevia.careplan.ui.login.RegisterActivity;
import com.lordevia.careplan.ui.mine.PhotoViewActivity;
import com.lordevia.careplan.ui.mine.SquareActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.web.AgreementWebActivity;
import com.lordevia.careplan.ui.web.SquareWebViewActivity;
import com.lordevia.careplan.ui.web.UserWebViewActivity;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.ConstantValues;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A news item or a post in WebActivity, the comment list, and the other web screens. */
public class WebJobsTest extends FindTestBase {

    /** The extras a news row of the Find list passes. */
    static Intent news(int id) {
        // Type "3" matches the theme_type the comment checks use for news. Position 0 and the tag
        // findFragment imitate a row of the Find list.
        return new Intent().putExtra("url", "3").putExtra("type", "3").putExtra("id", id).putExtra("title", "资讯")
                .putExtra("content", "摘要").putExtra("position", 0).putExtra("type_fragment", "findFragment");
    }

    /**
     * Reads up to fifty comments on one theme; the tests treat index 0 as the newest. For example,
     * after 加油, 谢谢 and 明天继续 are sent, index 0 is 明天继续.
     */
    static JsonArray comments(JsonObject me, String type, int theme) throws Exception {
        return post("/api/general/commentList", "u_id", id(me), "token", token(me), "theme_type", type,
                "theme_id", "" + theme, "pageSize", "50").getAsJsonObject("rs").getAsJsonArray("list");
    }

    /**
     * Fills the box and presses send without waiting for the answer; sendAndWait adds the wait.
     */
    static void send(WebActivity page, String text) {
        ((EditText) page.findViewById(R.id.mWeb_editText)).setText(text);
        page.findViewById(R.id.mWeb_fabiao_Tv).performClick();
    }

    /** Sends a comment and waits until the page has taken the backend's answer (it then empties the box). */
    static void sendAndWait(WebActivity page, String text) throws Exception {
        send(page, text);
        waitFor(() -> ((EditText) page.findViewById(R.id.mWeb_editText)).getText().length() == 0);
        // The short idle lets work queued after the answer run before the next step.
        idle(10);
    }

    @Test
    public void commentsOnANewsPageAreCountedAndOpenTheCommentList() throws Exception {
        JsonObject me = signUp("13900000201", "读者");
        WebActivity page = start(WebActivity.class, news(4));
        View root = page.getWindow().getDecorView();
        // The comment count for item 4 starts at 0, and the page must load ConstantValues.newsUrl
        // for the id from the extras.
        waitFor(() -> "0".equals(text(root, R.id.mCheck_Tv)));
        assertEquals(ConstantValues.newsUrl("4"), shadowOf(web(page.findViewById(R.id.mWeb_Fly))).getLastLoadedUrl());
        // The text 拉伸 很有用 comes back from the backend as 拉伸很有用, with the space removed. The count
        // is already 1 when the 评论成功 toast appears.
        send(page, "拉伸 很有用");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(root, R.id.mCheck_Tv));
        assertEquals("拉伸很有用", comments(me, "3", 4).get(0).getAsJsonObject().get("content").getAsString());
        // The idle between the two sends lets the first comment's handling finish, so the count
        // then reaches 2.
        idle(10);
        send(page, "收藏了");
        waitFor(() -> "2".equals(text(root, R.id.mCheck_Tv)));

        // On this page mSouSuo_lin opens the comment list, passing theme 4 and type "3".
        page.findViewById(R.id.mSouSuo_lin).performClick();
        Intent list = started(CommentListActivity.class);
        assertEquals(4, list.getIntExtra("theme_id", 0));
        assertEquals("3", list.getStringExtra("type"));
    }

    @Test
    public void anEmptyCommentAndAMissingNewsItemShowTheServersRefusal() throws Exception {
        signUp("13900000202", "读者");
        WebActivity page = start(WebActivity.class, news(5));
        waitFor(() -> "0".equals(text(page.getWindow().getDecorView(), R.id.mCheck_Tv)));
        // A comment of only spaces is refused, the server's message 缺少参数 content is shown as a
        // toast, and the count stays at 0. A missing item such as 99 shows 资讯不存在 the same way.
        send(page, "  ");
        waitFor(() -> "缺少参数 content".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(page.getWindow().getDecorView(), R.id.mCheck_Tv));

        start(WebActivity.class, news(99));
        waitFor(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareANewsPage() throws Exception {
        signUp("13900000203", "读者");
        // Storage permissions are granted before the page opens. Sharing to WeChat without its
        // client shows 请下载客户端, while Weibo reports 分享成功; the idle lets the first dialog settle
        // before sharing again.
        shadowOf(MyApplication.getInstance()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        WebActivity page = start(WebActivity.class, news(2));
        page.findViewById(R.id.mWeb_share_img).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.mShare_weixin).performClick();
        assertEquals("请下载客户端", ShadowToast.getTextOfLatestToast());
        idle(10);
        page.findViewById(R.id.mWeb_share_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mShare_weibo).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Publishes a post through the backend and returns its new id, which the post pages and
     * comment checks use as the theme id.
     */
    static int publish(JsonObject me, String text) throws Exception {
        return post("/api/dynamic/publish", "u_id", id(me), "token", token(me), "context", text)
                .getAsJsonObject("rs").get("id").getAsInt();
    }

    /**
     * Type "1" opens a post, started here with flag true. A member's post list, by contrast, opens
     * a post through getComment with flag false.
     */
    static WebActivity post(int id) {
        return start(WebActivity.class, new Intent().putExtra("type", "1").putExtra("id", id).putExtra("flag", true));
    }

    @Test
    public void commentOnAPostThenReplyThenCommentAgain() throws Exception {
        JsonObject me = signUp("13900000204", "作者");
        int d = publish(me, "今天走了一万步");
        WebActivity page = post(d);
        WebView web = web(page.findViewById(R.id.mWeb_Fly));
        assertEquals("动态详情", text(page.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(ConstantValues.detailUrl(d), shadowOf(web).getLastLoadedUrl());
        sendAndWait(page, "加油");
        // first is the id of the top-level comment 加油, the newest one right after it is sent.
        int first = comments(me, "1", d).get(0).getAsJsonObject().get("id").getAsInt();

        ((WebActivity.TheJavascriptInterfaceaCommentid) shadowOf(web).getJavascriptInterface("android_commentid"))
                .goCommentid(first, "作者");
        // The goCommentid call above, standing in for the page's script, switches the box into
        // reply mode, shown by the hint 回复 :作者. The next send is a reply, and the one after it is
        // a plain comment again.
        assertEquals("回复 :作者", ((EditText) page.findViewById(R.id.mWeb_editText)).getHint().toString());
        sendAndWait(page, "谢谢");
        sendAndWait(page, "明天继续");

        // Newest first: index 0 is 明天继续 with type 1, and index 1 is the reply, with type 2 and
        // target_id equal to first.
        JsonArray all = comments(me, "1", d);
        assertEquals(3, all.size());
        assertEquals(2, all.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals(first, all.get(1).getAsJsonObject().get("target_id").getAsInt());
        assertEquals("明天继续", all.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, all.get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void seeAPostsPicturesWhoLikedItAndReportIt() throws Exception {
        JsonObject me = signUp("13900000205", "读者");
        int d = publish(me, "晒晒早餐");
        WebActivity page = post(d);
        ((WebActivity.TheJavascriptInterfaceaImgList) shadowOf(web(page.findViewById(R.id.mWeb_Fly)))
                .getJavascriptInterface("android_imgList"))
                .goimglist(new String[]{"{\"url\":\"a.jpg\",\"id\":\"1\"}", "{\"url\":\"b.jpg\",\"id\":\"0\"}"}, 1);
        // goimglist above passes two picture entries and the number 1, and PhotoViewActivity must
        // be started with index 0.
        assertEquals(0, started(PhotoViewActivity.class).getIntExtra("index", -1));
        ((WebActivity.TheJavascriptInterfaceaLikelist) shadowOf(web(page.findViewById(R.id.mWeb_Fly)))
                .getJavascriptInterface("android_Likelist")).goLikelist(1, d);
        // goLikelist opens another WebActivity titled with the dynamic_zanguo string. It loads
        // likeUrl for the post and hides mWeb_Lin.
        WebActivity likes = start(WebActivity.class, started(WebActivity.class));
        assertEquals(likes.getString(R.string.dynamic_zanguo), text(likes.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(ConstantValues.likeUrl(d), shadowOf(web(likes.findViewById(R.id.mWeb_Fly))).getLastLoadedUrl());
        assertEquals(View.GONE, likes.findViewById(R.id.mWeb_Lin).getVisibility());

        // On the post page mBaoCun_Lin opens ReportActivity. On the report screen the same id
        // submits the report, here with the reason 广告.
        page.findViewById(R.id.mBaoCun_Lin).performClick();
        ReportActivity report = start(ReportActivity.class, started(ReportActivity.class));
        ((EditText) report.findViewById(R.id.mReport_edt)).setText("广告");
        report.findViewById(R.id.mBaoCun_Lin).performClick();
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMembersPostsOpenAPlanAndAPostAndFollowItsLikesAndDeletion() throws Exception {
        JsonObject me = signUp("13900000206", "读者");
        // A member's post list, titled 个人动态, loads dynamicmineUrl over https. goPlan starts
        // CreatePlanActivity, and getComment(7) starts WebActivity for post 7 with flag false.
        UserWebViewActivity screen = start(UserWebViewActivity.class,
                new Intent().putExtra("type", "dynamicmine").putExtra("mid", id(me)));
        WebView web = web(screen.findViewById(R.id.mWeb_Fly));
        assertEquals("个人动态", text(screen.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(ConstantValues.dynamicmineUrl(id(me)), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        ((UserWebViewActivity.TheJavascriptInterfaceaPlan) shadowOf(web).getJavascriptInterface("android_pid")).goPlan(1);
        started(CreatePlanActivity.class);
        ((UserWebViewActivity.TheJavascriptInterfaceaComment) shadowOf(web).getJavascriptInterface("android_comment")).getComment(7);
        Intent comment = started(WebActivity.class);
        assertEquals(7, comment.getIntExtra("id", 0));
        assertFalse(comment.getBooleanExtra("flag", true));

        // A detail page for post 7 is opened on top of the member list. Its like and delete
        // interfaces must run script on the earlier page's WebView, recorded as that view's last
        // loaded URL; the boolean true arrives as 1 in likeStatusReflash(1,7,3).
        WebView detail = web(post(7).findViewById(R.id.mWeb_Fly));
        ((WebActivity.TheJavascriptInterfaceaLikeNum) shadowOf(detail).getJavascriptInterface("android_LikeNum")).GetLikeNum(true, 7, 3);
        assertEquals("javascript:likeStatusReflash(1,7,3)", shadowOf(web).getLastLoadedUrl());
        ((WebActivity.TheJavascriptInterfaceaDeleteDynamic) shadowOf(detail).getJavascriptInterface("android_deleteDynamic")).deleteDynamic(7);
        assertEquals("javascript:deleteDetailReflash(7)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theUserAgreementFromRegistering() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        register.findViewById(R.id.mRegister_user_Tv).performClick();
        // The agreement screen loads its text as data with a base URL rather than from a URL, so
        // the check reads the loaded data for the welcome text.
        AgreementWebActivity agreement = start(AgreementWebActivity.class, started(AgreementWebActivity.class));
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.mTitle));
        assertTrue(shadowOf(web(agreement.findViewById(R.id.mWeb_Fly))).getLastLoadDataWithBaseURL().data.contains("欢迎使用本应用"));
    }

    @Test
    public void aSquareActivityOpensItsPage() throws Exception {
        signUp("13900000207", "读者");
        SquareActivity square = start(SquareActivity.class, new Intent());
        RecyclerView list = square.findViewById(R.id.mSquare_recycler);
        // The square entry 家庭控盐挑战 opens SquareWebViewActivity, which takes the entry's name as its
        // title and loads squareUrl("2").
        waitFor(() -> row(list, "家庭控盐挑战") != null);
        row(list, "家庭控盐挑战").performClick();
        SquareWebViewActivity page = start(SquareWebViewActivity.class, started(SquareWebViewActivity.class));
        assertEquals("家庭控盐挑战", text(page.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(ConstantValues.squareUrl("2"), shadowOf(web(page.findViewById(R.id.mWeb_Fly))).getLastLoadedUrl());
    }

    @Test
    public void commentListShowsLikesAndRepliesToOne() throws Exception {
        // 小王 posts a type-3 comment on theme 6 through the backend before 小李 opens the list. The
        // row names 小王 and hides the reply line mCommenList_huifu_item_tv.
        JsonObject other = signUp("13900000208", "小王");
        post("/api/general/comment", "u_id", id(other), "token", token(other), "theme_type", "3", "theme_id", "6",
                "type", "3", "target_id", "6", "content", "很实用");
        JsonObject me = signUp("13900000209", "小李");
        CommentListActivity screen = start(CommentListActivity.class, new Intent().putExtra("type", "3").putExtra("theme_id", 6));
        RecyclerView list = screen.findViewById(R.id.mCommenList_Rv);
        waitFor(() -> row(list, "很实用") != null);
        View r = row(list, "很实用");
        assertTrue(texts(r).contains("小王"));
        assertEquals(View.GONE, r.findViewById(R.id.mCommenList_huifu_item_tv).getVisibility());

        // The like checkbox shows 1 straight after the click; the backend's is_like only turns 1
        // later, hence the wait.
        r.findViewById(R.id.mCommenList_like_Cbx).performClick();
        assertEquals("1", text(r, R.id.mCommenList_like_Cbx));
        waitFor(() -> comments(me, "3", 6).get(0).getAsJsonObject().get("is_like").getAsInt() == 1);

        // Clicking the row switches to reply mode with the hint 回复 小王:. The reply then shows as
        // its own row naming 小王 in mCommenList_memberitem_tv, and the total reaches 2.
        r.performClick();
        EditText box = screen.findViewById(R.id.mCommenList_Edt);
        assertEquals("回复 小王:", box.getHint().toString());
        box.setText("谢谢分享");
        screen.findViewById(R.id.mCommenList_Go_Tv).performClick();
        waitFor(() -> box.getText().length() == 0);
        idle(600);
        waitFor(() -> row(list, "谢谢分享") != null);
        assertEquals("小王", text(row(list, "谢谢分享"), R.id.mCommenList_memberitem_tv));
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.mCommenList_Tv));

        // After the reply has gone out, the next send is a plain comment again and is stored
        // newest with type 3.
        box.setText("收藏了");
        screen.findViewById(R.id.mCommenList_Go_Tv).performClick();
        waitFor(() -> box.getText().length() == 0);
        assertEquals(3, comments(me, "3", 6).get(0).getAsJsonObject().get("type").getAsInt());
    }
}
