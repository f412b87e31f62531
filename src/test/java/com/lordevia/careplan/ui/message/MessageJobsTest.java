/*
 * Exercises the message centre against the backend: messages() builds a signed-in user whose post
 * another user mentioned, liked and commented on and who got an invitation from that user,
 * centre() opens MessageActivity from the home page, and each test checks one tab. Tabs are
 * addressed by position, 0 for notices and 1 to 4 for mentions, likes, comments and invitations,
 * and a tab's dot is its second child. Unread state is read from the backend's aliveTargetMessage
 * counts, and the invitation tests read the family and invitation lists back from the backend.
 */
package com.lordevia.careplan.ui.message;

import static com.lordevia.careplan.ui.family.FamilyJobsTest.click;
import static com.lordevia.careplan.ui.family.FamilyJobsTest.next;
import static com.lordevia.careplan.ui.family.FamilyJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.family.FamilyJobsTest;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.share.RelationActivity;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.ConstantValues;

import org.junit.Test;

/** Message jobs: the five tabs and their dots, notices, opening a message's post, invitations. */
public class MessageJobsTest extends BackendTest {

    /**
     * Set by messages() or by the test itself: the signed-in user, the user who mentions, likes,
     * comments and invites, and the id of me's post.
     */
    JsonObject me, other;
    int post;

    /** A logged-in user whose post someone else @-ed, liked and commented on, and who was invited by that someone. */
    void messages() throws Exception {
        me = user("我");
        other = user("阿强");
        // me's own post; its id later identifies it in the intents the rows start.
        post = as(me, "/api/dynamic/publish", "context", "早上跑步").getAsJsonObject("rs").get("id").getAsInt();
        // push_target makes this post a mention of me, the kind tab 1 lists.
        as(other, "/api/dynamic/publish", "context", "一起跑", "push_target", me.get("id").getAsString());
        as(other, "/api/general/like", "type", "1", "target_id", "" + post);
        as(other, "/api/general/comment", "theme_type", "1", "theme_id", "" + post, "content", "加油");
        as(other, "/api/member/sendInvitation", "target_id", me.get("id").getAsString(), "type", "2", "t_r_id", "3", "m_r_id", "1");
        // Signing in last makes me the app's current user after all of its messages already exist.
        me = signIn(me);
    }

    /** From the launcher: the home page's message button, once the unread counts are in. */
    static MessageActivity centre() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // Clicking waits for the unread badge, so every test gives its user at least one unread
        // item before calling centre().
        waitFor(() -> main.findViewById(R.id.mMain_meessage_yes).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.mMain_message_lin));
        return next(MessageActivity.class);
    }

    static ViewGroup tab(MessageActivity m, int i) {
        // The tab layout's first child is the strip holding the tab views, so the i-th child of
        // that strip is tab i.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) m.findViewById(R.id.mMessage_tablayout)).getChildAt(0)).getChildAt(i);
    }

    /** Shows tab i and waits until its list shows the text. */
    static View open(MessageActivity m, int i, int list, String text) throws Exception {
        click(tab(m, i));
        View v = m.findViewById(list);
        waitFor(() -> texts(v).contains(text));
        return v;
    }

    static int unread(JsonObject who, String kind) throws Exception {
        // Reads one kind's unread count, such as message, like or comment, as the backend reports
        // it to who.
        return as(who, "/api/general/aliveTargetMessage").getAsJsonObject("rs").get(kind).getAsInt();
    }

    @Test
    public void tabsShowDotsForUnreadKindsAndNotices() throws Exception {
        messages();
        MessageActivity m = centre();
        for (int i = 0; i < 5; i++)
            assertEquals("dot " + i, i == 0 ? View.GONE : View.VISIBLE, tab(m, i).getChildAt(1).getVisibility());
        waitFor(() -> texts(m.findViewById(R.id.mNoticeRecycler)).contains("春季健步走活动开始报名"));
        assertTrue(texts(m.findViewById(R.id.mNoticeRecycler)).contains("欢迎加入"));
        click(tab(m, 3));
        // Showing a tab clears its dot.
        assertEquals(View.GONE, tab(m, 3).getChildAt(1).getVisibility());
    }

    @Test
    public void noticeOpensItsDetail() throws Exception {
        messages();
        MessageActivity m = centre();
        waitFor(() -> texts(m.findViewById(R.id.mNoticeRecycler)).contains("欢迎加入"));
        click(row(m.findViewById(R.id.mNoticeRecycler), "欢迎加入"));
        NoticeActivity notice = next(NoticeActivity.class);
        String shown = texts(notice.getWindow().getDecorView());
        assertTrue(shown, shown.contains("通知详情") && shown.contains("欢迎加入，快去创建您的第一个健康计划吧"));
        WebView web = (WebView) ((ViewGroup) notice.findViewById(R.id.mWeb_Fly)).getChildAt(0);
        // The notice detail loads the news page for notice id 1 into the web view placed inside
        // mWeb_Fly.
        assertEquals(ConstantValues.newsUrl("1"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mentionIsListedMarkedReadAndOpensThePost() throws Exception {
        messages();
        MessageActivity m = centre();
        View list = open(m, 1, R.id.mConcern_recycleView, "阿强");
        assertTrue(texts(list).contains(m.getString(R.string.message_dynamic)));
        // Listing the mention marks it read on the backend.
        waitFor(() -> unread(me, "message") == 0);
        click(row(list, "阿强"));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The mention opens the mentioning post, published right after me's, so its id is expected
        // to be post + 1, with type "1".
        assertEquals(post + 1, web.getIntExtra("id", 0));
        assertEquals("1", web.getStringExtra("type"));
    }

    @Test
    public void likesAndCommentsAreListedAndTheCommentOpensThePost() throws Exception {
        messages();
        MessageActivity m = centre();
        View likes = open(m, 2, R.id.mLike_Rv, "阿强");
        assertTrue(texts(likes).contains(m.getString(R.string.message_dynamic_like)));
        View comments = open(m, 3, R.id.mEvaluatr_Rv, m.getString(R.string.message_dynamic_comment));
        waitFor(() -> unread(me, "like") == 0 && unread(me, "comment") == 0);
        click(row(comments, "阿强"));
        // A comment opens the commented post itself, so the id is post.
        assertEquals(post, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void aTabShownAgainListsWhatCameMeanwhile() throws Exception {
        messages();
        MessageActivity m = centre();
        View list = open(m, 1, R.id.mConcern_recycleView, "阿强");
        // Switching to tab 4 lets a new mention arrive while tab 1 is hidden.
        click(tab(m, 4));
        JsonObject third = user("小美");
        as(third, "/api/dynamic/publish", "context", "周末爬山", "push_target", me.get("id").getAsString());
        open(m, 1, R.id.mConcern_recycleView, "小美");
        String shown = texts(list);
        // Reopening tab 1 must fetch again, listing the newer mention above the older one.
        assertTrue(shown, shown.contains("阿强") && shown.indexOf("小美") < shown.indexOf("阿强"));
    }

    @Test
    public void invitationsThatCameAfterTheTabShowedNoneAreListed() throws Exception {
        me = user("我");
        other = user("阿强");
        // A mention gives the user something unread so centre() can proceed, while no invitation
        // exists yet.
        as(other, "/api/dynamic/publish", "context", "一起跑", "push_target", me.get("id").getAsString());
        me = signIn(me);
        MessageActivity m = centre();
        click(tab(m, 4));
        // Tab 4 first shows its empty view; the invitation is then sent while the screen is open.
        waitFor(() -> m.findViewById(R.id.Invite_Flt).isShown());
        as(other, "/api/member/sendInvitation", "target_id", me.get("id").getAsString(), "type", "2", "t_r_id", "3", "m_r_id", "1");
        click(tab(m, 1));
        open(m, 4, R.id.mInvite_Rv, "邀请您成为儿子");
        // Coming back to tab 4 lists the new invitation and hides the empty view.
        assertFalse(m.findViewById(R.id.Invite_Flt).isShown());
    }

    @Test
    public void acceptingAnInvitationJoinsTheFamily() throws Exception {
        messages();
        View row = row(open(centre(), 4, R.id.mInvite_Rv, "邀请您成为儿子"), "阿强");
        click(row.findViewById(R.id.mInviter_yes_item_Tv));
        // The row changes in place to the accepted text and its answer buttons are hidden.
        waitFor(() -> texts(row).contains("同意成为儿子"));
        assertEquals(View.GONE, row.findViewById(R.id.mInviter_Lin).getVisibility());
        String family = as(me, "/api/member/familyList").toString();
        assertTrue(family, family.contains("阿强") && family.contains("\"name\":\"儿子\""));
    }

    @Test
    public void refusingAnInvitation() throws Exception {
        messages();
        View row = row(open(centre(), 4, R.id.mInvite_Rv, "邀请您成为儿子"), "阿强");
        click(row.findViewById(R.id.mInviter_no_item_Tv));
        waitFor(() -> texts(row).contains("拒绝成为儿子"));
        // A refusal is stored as status 2, and the family list keeps its single entry.
        assertEquals(2, as(me, "/api/member/invitationList").getAsJsonArray("rs").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, as(me, "/api/member/familyList").getAsJsonArray("rs").size());
    }

    @Test
    public void anInvitationThatExpiredMeanwhileSaysSo() throws Exception {
        messages();
        View row = row(open(centre(), 4, R.id.mInvite_Rv, "邀请您成为儿子"), "阿强");
        // The backend's stored settings are reached by reflection and invitation_days is set to 0,
        // so accepting finds the invitation expired; the finally block puts the old value back so
        // later tests see it unchanged.
        java.lang.reflect.Field data = backend.Server.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject kept = (JsonObject) data.get(server);
        com.google.gson.JsonElement days = kept.get("invitation_days");
        kept.addProperty("invitation_days", 0); // the days pass
        try {
            click(row.findViewById(R.id.mInviter_yes_item_Tv));
            waitFor(() -> texts(row).contains("邀请已失效"));
        } finally {
            kept.add("invitation_days", days);
        }
        assertEquals(View.GONE, row.findViewById(R.id.mInviter_Lin).getVisibility());
        // An expired invitation leaves the family list as it was.
        assertEquals(1, as(me, "/api/member/familyList").getAsJsonArray("rs").size());
    }

    @Test
    public void contactUsFromTheMineScreen() throws Exception {
        signIn(user("联系"));
        click(FamilyJobsTest.mine().findViewById(R.id.mMine_relation));
        RelationActivity relation = next(RelationActivity.class);
        // The title text is trimmed before comparing.
        assertEquals("联系我们", texts(relation.findViewById(R.id.mTitle)).trim());
    }
}
