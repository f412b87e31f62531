/*
 * Exercises the post screen HairDynamicActivity with its @ picker DynamicFamilyActivity and plan
 * picker AddFamilyPlanActivity, then FixActivity and ReportActivity, against the backend
 * replacement. Screens a caller opens for a result are started by hand from the recorded intent,
 * and answer hands their result code and intent back to the caller. Each test checks three things:
 * the toast, whether the screen finished and with what result, and the newest row the backend
 * stored in a table, read with stored().
 */
package com.lordevia.careplan.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Posting (text, pictures, @-mentions, a linked plan), marking a plan task done, and reporting a post. */
public class PostJobsTest extends DynamicBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The album entry of the picker sheet that is showing. */
    private static void choosePictures() {
        // Reads the popup from the application shadow, so the photo button must be tapped first;
        // after the album entry the tests expect one selected item for the one file written with
        // picture().
        shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
    }

    /** Hands the result of a screen the caller started back to the caller. */
    private static void answer(Activity caller, Activity picked, Intent request) {
        // Delivers the code and intent that the picked screen set as its result; request must be
        // the intent the caller started, or the caller cannot match the result to its request.
        ShadowActivity s = shadowOf(picked);
        shadowOf(caller).receiveResult(request, s.getResultCode(), s.getResultIntent());
    }

    private static HairDynamicActivity compose() throws Exception {
        // Waits until the private token field, read by reflection, is set before returning, so
        // later taps on the screen happen with a token in place.
        HairDynamicActivity post = start(HairDynamicActivity.class, new Intent());
        waitFor(() -> field(post, "token") != null);
        return post;
    }

    private static void publish(HairDynamicActivity post) throws Exception {
        // Waits for the success toast, then runs 500 ms of looper time before checking that the
        // screen is finishing with result code 0 and tongzhi 0.
        click(post.findViewById(R.id.mBaoCun_Lin));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(500);
        assertTrue(post.isFinishing());
        assertEquals(0, shadowOf(post).getResultCode());
        assertEquals(0, shadowOf(post).getResultIntent().getIntExtra("tongzhi", -1));
    }

    /** Taps members on the @ screen (none, or one again to drop it) and returns to the post. */
    private static void mention(HairDynamicActivity post, String... taps) throws Exception {
        // Each tap on a nickname toggles that member, so tapping one twice leaves them out; with
        // no taps the post text is not changed.
        click(post.findViewById(R.id.mHair_it));
        Intent request = startedIntent(DynamicFamilyActivity.class);
        DynamicFamilyActivity members = start(DynamicFamilyActivity.class, request);
        RecyclerView grid = members.findViewById(R.id.mRole_Rv);
        // The grid fills only after the member list arrives, so at least one child is awaited
        // before any tap.
        waitFor(() -> grid.getChildCount() > 0);
        for (String nick : taps) click(find(grid, nick));
        click(members.findViewById(R.id.mBaoCun_Lin));
        answer(post, members, request);
    }

    /**
     * Asks for the friend's messages of operation_type 1 while signed in as the friend, and
     * expects exactly one, whose aim_id is the post.
     */
    private static void assertMentioned(int friend, String phone, int postId) throws Exception {
        JsonArray told = post("/api/general/targetMessageList", "u_id", "" + friend, "token", tokenOf(phone),
                "operation_type", "1").getAsJsonArray("rs");
        assertEquals(1, told.size());
        assertEquals(postId, told.get(0).getAsJsonObject().get("aim_id").getAsInt());
    }

    @Test
    public void postWithPicturesUploadsThemAndPublishes() throws Exception {
        int me = me("13900000011");
        picture("walk.png", "picture-one");
        HairDynamicActivity post = compose();
        click(post.findViewById(R.id.mHair_photo));
        choosePictures();
        assertEquals(1, post.selectMedia.size());
        ((EditText) post.findViewById(R.id.mHair_edt)).setText("今天走了一万步");
        publish(post);

        // my_dynamic counts the member's posts. fetch reads the uploaded picture back from its
        // URL, and its content must equal the bytes written by picture().
        JsonObject details = api("/api/member/details", "m_id", "" + me).getAsJsonObject("rs");
        assertEquals(1, details.get("my_dynamic").getAsInt());
        JsonArray pics = details.getAsJsonArray("dynamic_pics");
        assertEquals("picture-one", fetch(pics.get(0).getAsJsonObject().get("url").getAsString()));
        JsonObject stored = stored("dynamics");
        assertEquals("今天走了一万步", stored.get("context").getAsString());
        // A post with a picture and text is stored with type 1.
        assertEquals(1, stored.get("type").getAsInt());
    }

    /**
     * The friend is followed first so that the @ screen lists them.
     */
    @Test
    public void postMentionsAMemberAndLinksAPlan() throws Exception {
        me("13900000012");
        int friend = member("13900000013", "小明");
        api("/api/general/attention", "target_id", "" + friend);
        int plan = id(api("/api/plan/addPlan", "p_id", "1").get("rs"));
        HairDynamicActivity post = compose();
        ((EditText) post.findViewById(R.id.mHair_edt)).setText("一起早睡");

        mention(post, "小明");
        // A picked member is added to the end of the text as "@" and the nickname, with no space.
        assertEquals("一起早睡@小明", text(post, R.id.mHair_edt));
        click(post.findViewById(R.id.mHair_label));
        Intent request = startedIntent(AddFamilyPlanActivity.class);
        AddFamilyPlanActivity plans = start(AddFamilyPlanActivity.class, request);
        waitFor(() -> find(plans.findViewById(R.id.mAddFamilyplan_rv), "21天早睡计划") != null);
        // The plan added with p_id 1 shows in the picker as 21天早睡计划, and tapping its row picks it.
        click(row(find(plans.findViewById(R.id.mAddFamilyplan_rv), "21天早睡计划")));
        answer(post, plans, request);
        assertEquals("21天早睡计划", text(post, R.id.mHair_plan_tv));
        publish(post);

        JsonObject stored = stored("dynamics");
        // A post linked to a plan is stored with that plan's id in p_id and with type 3.
        assertEquals(plan, stored.get("p_id").getAsInt());
        assertEquals(3, stored.get("type").getAsInt());
        assertMentioned(friend, "13900000013", id(stored));
    }

    @Test
    public void mentionRulesNobodyDroppedAndRetryAfterARefusal() throws Exception {
        me("13900000014");
        String token = MySharePreference.getToken(MyApplication.getInstance());
        int kept = member("13900000015", "小明明"), dropped = member("13900000018", "小明");
        api("/api/general/attention", "target_id", "" + kept);
        api("/api/general/attention", "target_id", "" + dropped);
        HairDynamicActivity post = compose();
        ((EditText) post.findViewById(R.id.mHair_edt)).setText("早上好");
        mention(post);
        assertEquals("早上好", text(post, R.id.mHair_edt));
        // 小明 is the start of 小明明, so dropping 小明 by tapping it twice must not also cut 小明明 out of
        // the text; the result keeps only "@小明明".
        mention(post, "小明明", "小明", "小明");
        assertEquals("早上好@小明明", text(post, R.id.mHair_edt));

        // With a token the backend refuses, the screen shows the re-login toast and stays open;
        // once the real token is restored, the same screen publishes.
        MySharePreference.setToken(MyApplication.getInstance(), "expired");
        click(post.findViewById(R.id.mBaoCun_Lin));
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post.isFinishing());
        MySharePreference.setToken(MyApplication.getInstance(), token);
        publish(post);
        assertMentioned(kept, "13900000015", id(stored("dynamics")));
        // The member who was tapped twice gets no message for the post.
        assertEquals(0, post("/api/general/targetMessageList", "u_id", "" + dropped, "token", tokenOf("13900000018"),
                "operation_type", "1").getAsJsonArray("rs").size());
    }

    /**
     * Rebinding the holder that showed 小红 to the other position reuses the same CheckBox for 小刚,
     * which must then show unticked. Ticking and unticking it for 小刚 leaves only 小红 in the result.
     */
    @Test
    public void aRowReboundToAnotherMemberShowsItsOwnTickAndUnticks() throws Exception {
        me("13900000019");
        api("/api/general/attention", "target_id", "" + member("13900000020", "小红"));
        api("/api/general/attention", "target_id", "" + member("13900000021", "小刚"));
        DynamicFamilyActivity members = start(DynamicFamilyActivity.class, new Intent());
        RecyclerView grid = members.findViewById(R.id.mRole_Rv);
        waitFor(() -> grid.getChildCount() == 2);
        CheckBox box = (CheckBox) find(grid, "小红");
        click(box);
        RecyclerView.ViewHolder held = grid.getChildViewHolder(row(box));
        // 1 - position swaps between the two rows, 0 to 1 or 1 to 0.
        grid.getAdapter().bindViewHolder(held, 1 - held.getAdapterPosition());
        assertEquals("小刚", box.getText().toString());
        assertFalse(box.isChecked());
        click(box);
        click(box);
        click(members.findViewById(R.id.mBaoCun_Lin));
        assertEquals("@小红", shadowOf(members).getResultIntent().getStringExtra("name"));
    }

    /**
     * FixActivity is opened with did "0" and the cid of the new plan's first task, and completes
     * that task with one picture and text.
     */
    @Test
    public void fixMarksAPlanTaskDoneWithPictures() throws Exception {
        me("13900000016");
        int plan = id(api("/api/plan/addPlan", "p_id", "1").get("rs"));
        int task = id(api("/api/plan/contentList", "p_id", "" + plan).getAsJsonArray("rs").get(0));
        picture("done.png", "picture-done");
        FixActivity fix = start(FixActivity.class, new Intent().putExtra("did", "0").putExtra("cid", "" + task));
        waitFor(() -> field(fix, "token") != null);
        click(fix.findViewById(R.id.mHair_photo));
        choosePictures();
        assertEquals(1, fix.selectMedia.size());
        ((EditText) fix.findViewById(R.id.mFix_edt)).setText("按时睡了");
        click(fix.findViewById(R.id.mMicrop_lin));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(500);
        assertTrue(fix.isFinishing());
        assertEquals(0, shadowOf(fix).getResultCode());

        // The task's complete_num becomes 1, and the stored completion keeps the text as desc and
        // the uploaded picture's URL as the first entry of files.
        assertEquals(1, api("/api/plan/contentDetails", "c_id", "" + task).getAsJsonObject("rs").get("complete_num").getAsInt());
        JsonObject done = stored("completions");
        assertEquals("按时睡了", done.get("desc").getAsString());
        assertEquals("picture-done", fetch(done.getAsJsonArray("files").get(0).getAsString()));
    }

    /**
     * The title is the report string. An empty reason toasts and keeps the screen open, while "
     * 垃圾广告 " is sent trimmed and stored in resource along with the post's d_id.
     */
    @Test
    public void reportSendsTheReasonAndRefusesAnEmptyOne() throws Exception {
        me("13900000017");
        int d = id(api("/api/dynamic/publish", "context", "广告帖").get("rs"));
        ReportActivity report = start(ReportActivity.class, new Intent().putExtra("d_id", "" + d));
        assertEquals(report.getString(R.string.dynamic_report), text(report, R.id.mTitle));
        click(report.findViewById(R.id.mBaoCun_Lin));
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.mReport_edt)).setText(" 垃圾广告 ");
        click(report.findViewById(R.id.mBaoCun_Lin));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("reports");
        assertEquals(d, stored.get("d_id").getAsInt());
        assertEquals("垃圾广告", stored.get("resource").getAsString());
    }
}
