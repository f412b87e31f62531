/*
 * Drives the "mine" list screens against the backend that BackendTest provides. Each test builds
 * users, follows, collections, comments or plans through API calls, signs in, starts a screen,
 * waits for rows and clicks in them. Follow changes are checked by asking the backend again
 * through names, not only through the views. row, names, concern and search serve all tests, and
 * click, follow, id, text and toast come from MineJobsTest.
 */
package com.lordevia.careplan.ui.mine;

import static com.lordevia.careplan.ui.mine.MineJobsTest.click;
import static com.lordevia.careplan.ui.mine.MineJobsTest.follow;
import static com.lordevia.careplan.ui.mine.MineJobsTest.id;
import static com.lordevia.careplan.ui.mine.MineJobsTest.text;
import static com.lordevia.careplan.ui.mine.MineJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.mine.collect.MineCollectActivity;
import com.lordevia.careplan.ui.mine.collect.fragment.MyCollectFragment;
import com.lordevia.careplan.ui.mine.collect.fragment.MyCommentFragment;
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.mine.concern.UserInfoActivity;
import com.lordevia.careplan.ui.mine.family.MineSetFamilyActivity;
import com.lordevia.careplan.ui.mine.mineplan.MineShareActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.web.SquareWebViewActivity;
import com.lordevia.careplan.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Mine lists: follows and fans, collections and comments, the square, shared plans, pictures and bios. */
public class MineListsTest extends BackendTest {

    /** The list row that shows the text, or null. */
    static View row(View root, int list, String shown) {
        // Only children now attached to the RecyclerView are searched, so a row that is not bound
        // yet gives null. The isShown check keeps rows of a hidden list from matching, and with
        // two matches the earlier child wins.
        RecyclerView rv = root.findViewById(list);
        for (int k = 0; k < rv.getChildCount(); k++) {
            if (rv.getChildAt(k).isShown() && texts(rv.getChildAt(k)).contains(shown)) return rv.getChildAt(k);
        }
        return null;
    }

    /**
     * Returns the whole memberList response as text, so callers only test whether a nickname
     * occurs in it. The tests use type "1" for the users that of follows and type "2" for the
     * users following of.
     */
    static String names(JsonObject viewer, String type, JsonObject of) throws Exception {
        return as(viewer, "/api/general/memberList",
                "m_id", id(of), "type", type).toString();
    }

    /**
     * Type 1 opens the follow list and type 2 the fan list of the user passed as mid, as the
     * titles asserted below show. flag is set only where another user's list is viewed.
     */
    static MineConcernActivity concern(int type, JsonObject of, boolean flag) {
        return start(MineConcernActivity.class, new Intent().putExtra("type", type).putExtra("mid", id(of))
                .putExtra("flag", flag));
    }

    /**
     * Types the key and then fires the keyboard's search action on the box, as a user pressing
     * search would.
     */
    static void search(MineConcernActivity list, String key) {
        EditText box = list.findViewById(R.id.mConcern_editText);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void followsListSearchUnfollowAndFansFollowBack() throws Exception {
        JsonObject me = user("关注者"), white = user("小白"), green = user("小青");
        follow(me, white);
        follow(me, green);
        follow(green, me);
        me = signIn(me);

        MineConcernActivity follows = concern(1, me, false);
        View root = follows.getWindow().getDecorView();
        waitFor(() -> row(root, R.id.mConcern_Rv, "小白") != null && row(root, R.id.mConcern_Rv, "小青") != null);
        assertEquals(follows.getString(R.string.wodegaunzhu), text(follows, R.id.mTitle));

        // The key holds a space, yet the row without one stays while the other row goes.
        search(follows, "小 白");
        waitFor(() -> row(root, R.id.mConcern_Rv, "小青") == null);
        click(row(root, R.id.mConcern_Rv, "小白"), R.id.mConcern_Cbx);
        assertEquals("确认要取消关注吗？", text(ShadowDialog.getLatestDialog(), R.id.mDialog_Edt));
        // In this dialog the button mDialog_neg_Lin carries out the unfollow, as the backend check
        // after it shows.
        click(ShadowDialog.getLatestDialog(), R.id.mDialog_neg_Lin);
        // me was reassigned after signing in, so a final copy serves the lambda.
        JsonObject self = me;
        waitFor(() -> !names(self, "1", self).contains("小白"));
        assertTrue(names(me, "1", me).contains("小青"));

        MineConcernActivity fans = concern(2, me, false);
        View fansRoot = fans.getWindow().getDecorView();
        assertEquals(fans.getString(R.string.wodefensi), text(fans, R.id.mTitle));
        waitFor(() -> row(fansRoot, R.id.mConcern_Rv, "小青") != null);
        // Ticking a fan's box follows them back, so a third user's view of green's fans must then
        // hold the signed-in user.
        click(row(fansRoot, R.id.mConcern_Rv, "小青"), R.id.mConcern_Cbx);
        JsonObject whoFollows = white;
        waitFor(() -> names(whoFollows, "2", green).contains("关注者"));
    }

    @Test
    public void searchAfterLoadingMoreStartsFromTheFirstPageAndOwnRowIsNotFollowed() throws Exception {
        JsonObject me = user("搜索者"), other = user("别人"), third = user("第三位");
        follow(me, other);
        follow(me, third);
        follow(third, other);
        me = signIn(me);
        MineConcernActivity follows = concern(1, me, false);
        View root = follows.getWindow().getDecorView();
        waitFor(() -> row(root, R.id.mConcern_Rv, "别人") != null);
        ((RecyclerView) follows.findViewById(R.id.mConcern_Rv)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search(follows, "第三");
        // After the extra page, the search starts again from the first page: the other row goes,
        // the list stays visible and the match is there.
        waitFor(() -> row(root, R.id.mConcern_Rv, "别人") == null);
        assertTrue(follows.findViewById(R.id.mConcern_Rv).isShown());
        assertTrue(row(root, R.id.mConcern_Rv, "第三位") != null);

        MineConcernActivity others = concern(2, other, true);
        View otherRoot = others.getWindow().getDecorView();
        assertEquals(others.getString(R.string.tadefensi), text(others, R.id.mTitle));
        waitFor(() -> row(otherRoot, R.id.mConcern_Rv, "搜索者") != null);
        // other's fans include the signed-in user, whose own row must only give a toast when
        // ticked.
        click(row(otherRoot, R.id.mConcern_Rv, "搜索者"), R.id.mConcern_Cbx);
        assertEquals("无法关注自己", toast());
    }

    @Test
    public void followFromTheInvitationListIsNotConfusedByAnotherList() throws Exception {
        JsonObject me = user("邀请人"), one = user("候选一"), two = user("候选二");
        follow(me, two);
        me = signIn(me);
        MineSetFamilyActivity family = start(MineSetFamilyActivity.class, new Intent().putExtra("key", "establish"));
        View root = family.getWindow().getDecorView();
        android.support.v4.view.ViewPager pager = family.findViewById(R.id.mFamily_pager);
        // Page 1 of the pager holds the invitation list. A follow list with the same row layout is
        // opened as well, so two such lists exist at once.
        pager.setCurrentItem(1);
        waitFor(() -> row(root, R.id.mInvitation_Rv, "候选一") != null);

        MineConcernActivity follows = concern(1, me, false);
        waitFor(() -> row(follows.getWindow().getDecorView(), R.id.mConcern_Rv, "候选二") != null);

        // The first click must follow the candidate in the backend, which shows it reached the
        // invitation list and not the follow list opened later.
        click(row(root, R.id.mInvitation_Rv, "候选一"), R.id.mConcern_Cbx);
        JsonObject self = me;
        waitFor(() -> names(self, "1", self).contains("候选一"));

        // A second click asks for confirmation, and the positive button keeps the follow, so the
        // box stays checked. A third click must show the dialog again.
        click(row(root, R.id.mInvitation_Rv, "候选一"), R.id.mConcern_Cbx);
        click(ShadowDialog.getLatestDialog(), R.id.mDialog_pos_Lin);
        assertTrue(((CompoundButton) row(root, R.id.mInvitation_Rv, "候选一").findViewById(R.id.mConcern_Cbx)).isChecked());
        click(row(root, R.id.mInvitation_Rv, "候选一"), R.id.mConcern_Cbx);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecondListLeavesTheFirstWorkingAndACancelledUnfollowKeepsTheRow() throws Exception {
        JsonObject me = user("两个列表"), fan = user("粉丝甲");
        follow(me, fan);
        follow(me, user("关注乙"));
        follow(me, user("关注丙"));
        follow(fan, me);
        me = signIn(me);
        MineConcernActivity follows = concern(1, me, false);
        View root = follows.getWindow().getDecorView();
        waitFor(() -> row(root, R.id.mConcern_Rv, "关注乙") != null && row(root, R.id.mConcern_Rv, "关注丙") != null);
        MineConcernActivity fans = concern(2, me, false);
        waitFor(() -> row(fans.getWindow().getDecorView(), R.id.mConcern_Rv, "粉丝甲") != null);

        // The follows list is clicked after the fan list has started, and the positive button
        // keeps every follow, so the older list must still answer clicks.
        for (String name : new String[]{"粉丝甲", "关注乙", "关注丙"}) {
            click(row(root, R.id.mConcern_Rv, name), R.id.mConcern_Cbx);
            click(ShadowDialog.getLatestDialog(), R.id.mDialog_pos_Lin);
        }
        click(row(root, R.id.mConcern_Rv, "关注丙"), R.id.mConcern_Cbx);
        // Cancelling the dialog instead of pressing a button must also leave the box checked.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> true);
        assertTrue(((CompoundButton) row(root, R.id.mConcern_Rv, "关注丙").findViewById(R.id.mConcern_Cbx)).isChecked());
    }

    @Test
    public void collectionsAndCommentsShowTheirNewsAndOpenIt() throws Exception {
        JsonObject me = signIn(user("收藏者"));
        // The collection and the comment both use type 3, and the comment's theme id 3 is what the
        // opened page later gets as its int extra id.
        as(me, "/api/general/collection", "type", "3", "target_id", "1");
        as(me, "/api/general/comment", "theme_type", "3", "theme_id", "3", "content", "好文");

        MineCollectActivity collect = start(MineCollectActivity.class, new Intent().putExtra("mid", id(me)));
        // The fragment views go into an array because the lambda cannot assign locals. The wait
        // ends only when both tabs show their own news.
        View[] tabs = new View[2];
        waitFor(() -> {
            for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyCollectFragment) tabs[0] = f.getView();
                if (f instanceof MyCommentFragment) tabs[1] = f.getView();
            }
            return tabs[1] != null && row(tabs[0], R.id.mMyRelationNews_Rv, "早餐怎么吃才健康") != null
                    && row(tabs[1], R.id.mMyRelationNews_Rv, "每天快走三十分钟") != null;
        });
        assertEquals(null, row(tabs[0], R.id.mMyRelationNews_Rv, "每天快走三十分钟"));
        assertEquals(null, row(tabs[1], R.id.mMyRelationNews_Rv, "早餐怎么吃才健康"));
        while (nextStarted() != null) ;
        row(tabs[1], R.id.mMyRelationNews_Rv, "每天快走三十分钟").performClick();
        Intent open = started(WebActivity.class);
        assertEquals(3, open.getExtras().getInt("id"));
        assertEquals("MyCommentFragment", open.getStringExtra("type_fragment"));
    }

    @Test
    public void squareListsActivitiesAndOpensOne() throws Exception {
        signIn(user("广场"));
        SquareActivity square = start(SquareActivity.class, new Intent());
        View root = square.getWindow().getDecorView();
        waitFor(() -> row(root, R.id.mSquare_recycler, "家庭控盐挑战") != null);
        assertTrue(texts(row(root, R.id.mSquare_recycler, "春季健步走")).contains("剩余30天"));
        row(root, R.id.mSquare_recycler, "家庭控盐挑战").performClick();
        Intent open = started(SquareWebViewActivity.class);
        // The id reaches SquareWebViewActivity as a string extra, next to the title.
        assertEquals("2", open.getStringExtra("id"));
        assertEquals("家庭控盐挑战", open.getStringExtra("title"));
    }

    @Test
    public void sharedPlansShowOnlyTheSharedOnes() throws Exception {
        JsonObject owner = user("分享者");
        // Plans from templates 1 and 3 are copied for the owner, and only the first is made
        // public. Another user then views the owner's shared list.
        JsonObject shared = as(owner, "/api/plan/addPlan", "p_id", "1").getAsJsonObject("rs");
        as(owner, "/api/plan/addPlan", "p_id", "3");
        as(owner, "/api/plan/updateInfo", "p_id", id(shared), "is_share", "1");
        signIn(user("访客"));

        MineShareActivity share = start(MineShareActivity.class, new Intent().putExtra("mid", id(owner)));
        View root = share.getWindow().getDecorView();
        waitFor(() -> row(root, R.id.mShare_RecycleView, "21天早睡计划") != null);
        assertEquals(null, row(root, R.id.mShare_RecycleView, "每日快走"));
        row(root, R.id.mShare_RecycleView, "21天早睡计划").performClick();
        started(CreatePlanActivity.class);
    }

    @Test
    public void picturesAndBioShow() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        // Index 1 of three pictures gives "2/3", the index plus one over the list size, and paging
        // to item 2 gives "3/3".
        PhotoViewActivity gallery = start(PhotoViewActivity.class, new Intent().putExtra("type", "imglist")
                .putExtra("index", 1).putStringArrayListExtra("list", pics));
        assertEquals("2/3", text(gallery, R.id.mpicture_title));
        ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.mpreview_pager)).setCurrentItem(2);
        assertEquals("3/3", text(gallery, R.id.mpicture_title));

        PhotoViewActivity head = start(PhotoViewActivity.class, new Intent().putExtra("type", "PersonalheadPic")
                .putExtra("headimg", "http://127.0.0.1/a.png"));
        // In head picture mode mPhotoView_Lin is hidden and only the image shows.
        assertFalse(head.findViewById(R.id.mPhotoView_Lin).isShown());
        assertTrue(head.findViewById(R.id.mPhotoView_Img).isShown());

        // The bio is shown after five spaces. Without a des extra, a fixed text takes its place
        // behind the same spaces.
        assertEquals("     热爱生活", text(start(UserInfoActivity.class, new Intent().putExtra("des", "热爱生活")), R.id.mUser_desTv));
        assertEquals("     暂无简介", text(start(UserInfoActivity.class, new Intent()), R.id.mUser_desTv));
    }
}
