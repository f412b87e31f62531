/*
 * Drives member screens against the test backend: a member's profile page with its follow toggle
 * and unfollow confirmation, the own profile page with its counters and every entry it opens, and
 * the invite screen. Each test signs in fresh accounts through signIn, which leaves the current
 * account's id in the shared static uid, so other() must read uid between its two sign-ins. Follow
 * state is checked on the backend rather than on screen, by polling follows() inside waitFor.
 */
package com.lordevia.careplan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.binding.BindingUserListActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.mine.SquareActivity;
import com.lordevia.careplan.ui.mine.collect.MineCollectActivity;
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.mine.family.MineMemberActivity;
import com.lordevia.careplan.ui.mine.mineplan.CompleteActivity;
import com.lordevia.careplan.ui.mine.mineplan.ConductActivity;
import com.lordevia.careplan.ui.mine.mineplan.MineShareActivity;
import com.lordevia.careplan.ui.mine.personaldata.PersonaldataActicity;
import com.lordevia.careplan.ui.mine.set.MineSetActivity;
import com.lordevia.careplan.ui.share.RelationActivity;
import com.lordevia.careplan.ui.survey.SurveyTypeActivity;
import com.lordevia.careplan.ui.web.UserWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A member's profile (PersonalActivity), the own profile's counters and entries (MineActivity), InviteActivity. */
public class MemberJobsTest extends MainJobsBase {

    /** A second account with a nickname; returns its id. The current account is then a new one. */
    static String other(String nickname) throws Exception {
        // The first sign-in makes the account that gets the nickname; its id is copied from uid
        // before the second sign-in overwrites uid, so the caller ends up signed in as a
        // different, new account.
        signIn();
        api("/api/member/update", "nickname", nickname);
        String id = uid;
        signIn();
        return id;
    }

    /**
     * True when the details endpoint, asked by the current account about id, reports is_attention
     * as 1.
     */
    static boolean follows(String id) throws Exception {
        return api("/api/member/details", "m_id", id).getAsJsonObject("rs").get("is_attention").getAsInt() == 1;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberCanBeFollowedAndUnfollowedAfterConfirming() throws Exception {
        String bob = other("Bob");
        PersonalActivity p = start(PersonalActivity.class, new Intent().putExtra("mid", bob).putExtra("index", 3));
        // The profile loads asynchronously, so the test waits for the nickname before reading the
        // description placeholder.
        waitFor(() -> "Bob".equals(text(p, R.id.mHead_name_Tv)));
        assertEquals("暂无简介", text(p, R.id.mPersonal_desTv));
        View follow = p.findViewById(R.id.mConcern_Cbx);
        // The first click follows at once with no dialog, and the backend, not the check box, is
        // polled to confirm it.
        follow.performClick();
        waitFor(() -> follows(bob));

        follow.performClick();
        Dialog ask = dialog(R.id.mDialog_queding);
        assertEquals("确认要取消关注吗？", ((TextView) ask.findViewById(R.id.mDialog_Edt)).getText().toString());
        // In this confirmation dialog the pos button cancels: the follow stays and the next click
        // must open a new dialog, while the neg button at the next step is the one that unfollows.
        ask.findViewById(R.id.mDialog_pos_Lin).performClick();
        follow.performClick();
        Dialog again = dialog(R.id.mDialog_queding);
        assertTrue("a cancelled unfollow asks again", again != ask);
        again.findViewById(R.id.mDialog_neg_Lin).performClick();
        waitFor(() -> !follows(bob));
        assertEquals(View.VISIBLE, p.findViewById(R.id.mConcern_concern).getVisibility());
    }

    @Test
    public void oneCannotFollowOneself() throws Exception {
        signIn();
        PersonalActivity p = start(PersonalActivity.class, new Intent().putExtra("mid", uid));
        p.findViewById(R.id.mConcern_Cbx).performClick();
        assertEquals("无法关注自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineCountsFollowsAndOpensEachEntry() throws Exception {
        // After other() the signed-in account is a new one; it is named Ann and follows Bob, so
        // Mine must show one follow and zero fans.
        String bob = other("Bob");
        String ann = uid, annToken = token;
        api("/api/member/update", "nickname", "Ann");
        api("/api/general/attention", "target_id", bob);
        MineActivity mine = start(MineActivity.class, new Intent());
        waitFor(() -> "Ann".equals(text(mine, R.id.mMine_name_Tv)));
        assertEquals("1", text(mine, R.id.mMine_guanzhu_tv));
        assertEquals("0", text(mine, R.id.mMine_fensi_tv));

        Object[][] entries = {{R.id.mMine_guanzhu_Lin, MineConcernActivity.class}, {R.id.mMine_fensi_Lin, MineConcernActivity.class},
                {R.id.mMine_touxiang_Img, PersonalActivity.class}, {R.id.mMine_xiugai, PersonaldataActicity.class},
                {R.id.mMine_dongtai_Lin, UserWebViewActivity.class}, {R.id.mMine_chengyaun_Lin, MineMemberActivity.class},
                {R.id.mMine_jinxing_Lin, ConductActivity.class}, {R.id.mMine_wancheng_Lin, CompleteActivity.class},
                {R.id.mMine_fenxiang_Lin, MineShareActivity.class}, {R.id.mMine_ceping, SurveyTypeActivity.class},
                {R.id.mMine_binding, BindingUserListActivity.class}, {R.id.mMine_order, YouzanActivity.class},
                {R.id.mMine_shoucang, MineCollectActivity.class}, {R.id.mMine_square, SquareActivity.class},
                {R.id.mMine_relation, RelationActivity.class}, {R.id.mSouSuo_lin, MineSetActivity.class}};
        for (Object[] e : entries) {
            // Each entry must start its screen, and when that intent carries mid it must be the
            // signed-in account's id, here ann's.
            mine.findViewById((Integer) e[0]).performClick();
            waitFor(() -> true);
            Intent i = startedIntent((Class<?>) e[1]);
            assertTrue(e[1].toString(), i != null && (!i.hasExtra("mid") || ann.equals(i.getStringExtra("mid"))));
        }

        // The report entry asks for the account password; secret1 is the one signIn registers, so
        // the report list opens.
        mine.findViewById(R.id.mMine_jiancha).performClick();
        Dialog password = dialog(R.id.mDialog_Edt);
        ((EditText) password.findViewById(R.id.mDialog_Edt)).setText("secret1");
        password.findViewById(R.id.mDialog_pos_Lin).performClick();
        waitFor(() -> startedIntent(DetectionReportActivity.class) != null);
    }

    @Test
    public void inviteShowsTheChosenMemberAndReturnsToMine() throws Exception {
        signIn();
        InviteActivity invite = start(InviteActivity.class, new Intent().putExtra("name", "Bob").putExtra("id", "3").putExtra("pic", ""));
        // The list shows the chosen member's name followed by the add-member row.
        waitFor(() -> texts(invite.findViewById(R.id.recyclerView)).equals("Bob\n添加成员\n"));
        invite.findViewById(R.id.mBaoCun_Lin).performClick();
        Intent mine = startedIntent(MineActivity.class);
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that flag alone, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, mine.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(invite.isFinishing());
    }
}
