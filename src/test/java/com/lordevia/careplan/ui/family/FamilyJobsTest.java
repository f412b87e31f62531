/*
 * Drives the family screens: the family list reached from the mine screen, member cards,
 * MineSetFamilyActivity, the role picker, and the invite screens. Results are checked with the
 * family and invitation APIs called as each user. family() builds a two-member family through the
 * API and leaves the app signed in as its first member, and most tests start from it. Screens are
 * reached by a tap and then next(), which starts the activity from the intent started() returns
 * for that class, so the tap must have started the screen before next is called. Rows are matched
 * by their text from texts(), where a member row reads as nickname, line break, role.
 */
package com.lordevia.careplan.ui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.InviteActivity;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.mine.family.MineFamilyActivity;
import com.lordevia.careplan.ui.mine.family.MineFamilyTiesActivity;
import com.lordevia.careplan.ui.mine.family.MineMemberActivity;
import com.lordevia.careplan.ui.mine.family.MineRoleActivity;
import com.lordevia.careplan.ui.mine.family.MineSetFamilyActivity;
import com.lordevia.careplan.ui.plan.CreateFamilyMemberActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.plan.InviteFamilyActivity;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Family jobs: list, a member's card, leaving, adding a member by registering or inviting, roles,
 * starting a first family, adding a member from a plan's member picker.
 */
public class FamilyJobsTest extends BackendTest {

    /** a (role 1, 爸爸) and b (role 2, 妈妈) in one family; logged in as a. */
    static JsonObject[] family() throws Exception {
        // a sends b an invitation of type 2 with t_r_id 2 for b and m_r_id 1 for a; b accepts the
        // first invitation in b's list.
        JsonObject a = user("老王"), b = user("小李");
        as(a, "/api/member/sendInvitation", "target_id", b.get("id").getAsString(), "type", "2", "t_r_id", "2", "m_r_id", "1");
        int inv = as(b, "/api/member/invitationList").getAsJsonArray("rs").get(0).getAsJsonObject().get("id").getAsInt();
        as(b, "/api/member/acceptInvitation", "id", "" + inv);
        return new JsonObject[]{signIn(a), b};
    }

    public static <T extends Activity> T next(Class<T> cls) throws Exception {
        return start(cls, started(cls));
    }

    /** The launcher, then the mine screen from the home page's head button, with its details loaded. */
    public static MineActivity mine() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // The head button is awaited because findViewById returns null until the main screen has
        // it.
        waitFor(() -> main.findViewById(R.id.mGoback_Lin) != null);
        click(main.findViewById(R.id.mGoback_Lin));
        MineActivity mine = next(MineActivity.class);
        // A name longer than one character is taken as the sign that the mine details have loaded.
        waitFor(() -> texts(mine.findViewById(R.id.mMine_name_Tv)).length() > 1);
        return mine;
    }

    static MineFamilyActivity familyList() throws Exception {
        click(mine().findViewById(R.id.mMine_chengyaun_Lin));
        MineFamilyActivity list = next(MineFamilyActivity.class);
        // Waits for 小李, so this needs family() or the same second member to have been set up
        // first.
        waitFor(() -> texts(list.findViewById(R.id.mMine_Family_Rv)).contains("小李"));
        return list;
    }

    /** The row (a direct child of the list) that shows the text. */
    public static View row(View list, String text) {
        // Only direct children of the list are searched; when none matches, the error shows the
        // whole list's text.
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps a view and runs what the tap posted (ButterKnife's debounce lifts on the next loop). */
    public static void click(View v) throws Exception {
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * The latest toast's text as a String, or null when no toast has been shown.
     */
    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /**
     * Opens the add-member screen from the family list's mSouSuo_lin button.
     */
    static MineSetFamilyActivity addMember() throws Exception {
        click(familyList().findViewById(R.id.mSouSuo_lin));
        return next(MineSetFamilyActivity.class);
    }

    /** Picks the role by its name and confirms. */
    static void pickRoleAndSend(MineRoleActivity role, String name) throws Exception {
        // The role is tapped on its mRole_name inside the row, then confirmed, and the picker must
        // finish before the method returns.
        waitFor(() -> texts(role.findViewById(R.id.mRole_Rv)).contains(name));
        click(row(role.findViewById(R.id.mRole_Rv), name).findViewById(R.id.mRole_name));
        click(role.findViewById(R.id.mBaoCun_Lin));
        waitFor(role::isFinishing);
    }

    /** The code the text message brings: the one the backend keeps for the phone, then ":" and the inviter's id. */
    static String sentCode(String phone) throws Exception {
        // Reads the backend replacement's private codes map by reflection and waits until the
        // phone has an entry, because the send may land after the tap returns.
        java.lang.reflect.Field kept = backend.Server.class.getDeclaredField("codes");
        kept.setAccessible(true);
        java.util.Map<?, ?> codes = (java.util.Map<?, ?>) kept.get(server);
        waitFor(() -> codes.containsKey(phone));
        // The value's text is the code, ":" and the inviter's id, so for an inviter with id 5 it
        // ends in ":5"; callers split at ":" and type the first part.
        return codes.get(phone).toString();
    }

    /** Each member of the account's family as nickname:role. */
    static String roles(JsonObject who) throws Exception {
        // Joins each member as nickname, ":" and role name, separated by spaces and in the order
        // familyList returns them, for example "老王:爸爸 小李:妈妈"; trim drops the last space.
        StringBuilder sb = new StringBuilder();
        for (JsonElement m : as(who, "/api/member/familyList").getAsJsonArray("rs")) {
            sb.append(m.getAsJsonObject().get("nickname").getAsString()).append(':').append(m.getAsJsonObject().get("name").getAsString()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void familyListShowsMembersWithTheirRoles() throws Exception {
        family();
        String shown = texts(familyList().findViewById(R.id.mMine_Family_Rv));
        assertTrue(shown, shown.contains("老王\n爸爸") && shown.contains("小李\n妈妈"));
    }

    @Test
    public void memberCardShowsRoleAndCounts() throws Exception {
        // b follows a first, so b's card shows 1 in mHead_GuanZhu_Tv; the remove button is
        // INVISIBLE on a card other than one's own.
        JsonObject[] ab = family();
        as(ab[1], "/api/general/attention", "target_id", ab[0].get("id").getAsString());
        click(row(familyList().findViewById(R.id.mMine_Family_Rv), "小李"));
        MineFamilyTiesActivity card = next(MineFamilyTiesActivity.class);
        waitFor(() -> texts(card.findViewById(R.id.mHead_name_Tv)).contains("小李"));
        assertEquals("妈妈", texts(card.findViewById(R.id.mFamily_Name_Tv)).trim());
        assertEquals("1", texts(card.findViewById(R.id.mHead_GuanZhu_Tv)).trim());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.mFamily_Remove_Tv).getVisibility());
    }

    @Test
    public void leavingTheFamilyFromOwnCard() throws Exception {
        JsonObject[] ab = family();
        // On a's own card the remove button works: after confirming in the alert dialog, the card
        // finishes, 解除成功 is toasted and MineActivity starts. b's family then has one member.
        click(row(familyList().findViewById(R.id.mMine_Family_Rv), "老王"));
        MineFamilyTiesActivity card = next(MineFamilyTiesActivity.class);
        waitFor(() -> texts(card.findViewById(R.id.mFamily_Name_Tv)).contains("爸爸"));
        click(card.findViewById(R.id.mFamily_Remove_Tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alertdialog_pos));
        waitFor(card::isFinishing);
        assertEquals("解除成功", toast());
        assertEquals(MineActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, as(ab[1], "/api/member/familyList").getAsJsonArray("rs").size());
    }

    @Test
    public void registeringANewMemberAndGivingARole() throws Exception {
        JsonObject[] ab = family();
        String phone = freshPhone();
        MineSetFamilyActivity add = addMember();
        type(add, R.id.mRegister_phone_Edt, phone);
        click(add.findViewById(R.id.mRegister_fasong_Tv));
        String sent = sentCode(phone);
        // a is signed in, so the code sent for the new phone carries a's id after the colon.
        assertTrue(sent.endsWith(":" + ab[0].get("id").getAsString()));
        type(add, R.id.mRegister_Code_Edt, sent.split(":")[0]);
        type(add, R.id.mRegister_nickname_Edt, "小王");
        type(add, R.id.mRegister_Password_Edt, "pw5678");
        type(add, R.id.mRegister_Password_Yes_Edt, "pw5678");
        click(add.findViewById(R.id.mRegister_But));
        MineRoleActivity role = next(MineRoleActivity.class);
        // The new member's id is read by logging in with the new phone and must be the target_id
        // the role screen was started with.
        int newId = post("/api/member/login", "username", phone, "password", "pw5678").getAsJsonObject("rs").get("id").getAsInt();
        assertEquals(newId, role.getIntent().getIntExtra("target_id", 0));

        pickRoleAndSend(role, "儿子");
        assertEquals("邀请已发送", toast());
        // No acceptance call is made in this test, yet a's family lists 小王 with role 儿子 once the
        // role is sent.
        String family = as(ab[0], "/api/member/familyList").toString();
        assertTrue(family, family.contains("\"nickname\":\"小王\"") && family.contains("\"name\":\"儿子\""));
    }

    @Test
    public void invitingAnExistingUser() throws Exception {
        family();
        JsonObject c = user("老张");
        MineSetFamilyActivity add = addMember();
        View list = add.findViewById(R.id.mInvitation_Rv);
        waitFor(() -> texts(list).length() > 0); // the unsearched first page lands first, not over the search
        type(add, R.id.mInvitation_editText, "老张");
        click(add.findViewById(R.id.mInvitation_search_Tv));
        // 小李 must also be gone from the list, which shows the search results have replaced the
        // first page.
        waitFor(() -> texts(list).contains("老张") && !texts(list).contains("小李"));
        click(row(list, "老张").findViewById(R.id.mInvitation_Cbx));
        pickRoleAndSend(next(MineRoleActivity.class), "爷爷");

        // c has exactly one invitation, and it carries the chosen role and a's nickname as
        // invited_name.
        JsonArray invitations = as(c, "/api/member/invitationList").getAsJsonArray("rs");
        assertEquals(1, invitations.size());
        assertEquals("爷爷", invitations.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("老王", invitations.get(0).getAsJsonObject().get("invited_name").getAsString());
    }

    @Test
    public void aWrongOrTakenPhoneIsRefused() throws Exception {
        JsonObject[] ab = family();
        MineSetFamilyActivity add = addMember();
        // A seven-digit number is refused with a toast right after the tap, and the send button
        // stays clickable. b's number is already registered and is refused once the backend
        // answers.
        type(add, R.id.mRegister_phone_Edt, "1380000");
        click(add.findViewById(R.id.mRegister_fasong_Tv));
        assertEquals("请输入正确手机号", toast());
        assertTrue(add.findViewById(R.id.mRegister_fasong_Tv).isClickable());

        type(add, R.id.mRegister_phone_Edt, ab[1].get("username").getAsString());
        click(add.findViewById(R.id.mRegister_fasong_Tv));
        waitFor(() -> "该手机号已注册".equals(toast()));
    }

    @Test
    public void withoutFamilyPickingOwnRoleShowsItOnTheInviteScreen() throws Exception {
        // For a user without a family, the mine screen's member button opens MineMemberActivity.
        // The role picked there for oneself shows on InviteActivity, and confirming it finishes
        // that screen and starts MineActivity.
        signIn(user("独居"));
        click(mine().findViewById(R.id.mMine_chengyaun_Lin));
        MineMemberActivity member = next(MineMemberActivity.class);
        waitFor(() -> texts(member.findViewById(R.id.mine_family_recyclerView)).contains("奶奶"));
        click(row(member.findViewById(R.id.mine_family_recyclerView), "奶奶").findViewById(R.id.member_box));
        click(member.findViewById(R.id.mBaoCun_Lin));
        InviteActivity invite = next(InviteActivity.class);
        assertTrue(texts(invite.findViewById(R.id.recyclerView)).contains("奶奶"));
        click(invite.findViewById(R.id.mBaoCun_Lin));
        assertTrue(invite.isFinishing());
        assertEquals(MineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutFamilyARoleIsPickedAndAnInvitedUserJoinsANewFamily() throws Exception {
        JsonObject b = user("小周"), a = signIn(user("独居"));
        click(mine().findViewById(R.id.mMine_chengyaun_Lin));
        MineMemberActivity member = next(MineMemberActivity.class);
        waitFor(() -> texts(member.findViewById(R.id.mine_family_recyclerView)).contains("奶奶"));
        click(row(member.findViewById(R.id.mine_family_recyclerView), "奶奶").findViewById(R.id.member_box));
        click(member.findViewById(R.id.mBaoCun_Lin));
        // 添加成员 is a row in the invite screen's list, and tapping it opens the add-member screen.
        click(row(next(InviteActivity.class).findViewById(R.id.recyclerView), "添加成员"));
        MineSetFamilyActivity add = next(MineSetFamilyActivity.class);
        View list = add.findViewById(R.id.mInvitation_Rv);
        waitFor(() -> texts(list).length() > 0); // the unsearched first page lands first, not over the search
        type(add, R.id.mInvitation_editText, "小周");
        click(add.findViewById(R.id.mInvitation_search_Tv));
        waitFor(() -> texts(list).contains("小周"));
        click(row(list, "小周").findViewById(R.id.mInvitation_Cbx));
        pickRoleAndSend(next(MineRoleActivity.class), "爷爷");
        assertEquals("邀请已发送", toast());

        int inv = as(b, "/api/member/invitationList").getAsJsonArray("rs").get(0).getAsJsonObject().get("id").getAsInt();
        as(b, "/api/member/acceptInvitation", "id", "" + inv);
        // Once b accepts, a's family holds a with the role picked for self and b with 爷爷, so the
        // first accepted invitation makes the family.
        assertEquals("独居:奶奶 小周:爷爷", roles(a));
    }

    @Test
    public void aPlansMemberPickerRegistersAMemberAndClosesOnceInvited() throws Exception {
        JsonObject a = family()[0];
        MySharePreference.setRid(MyApplication.getInstance(), a.get("r_id").getAsString()); // as the app's login stores it
        as(a, "/api/plan/addPlan", "p_id", "3");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("intentPlan", "plan"));
        // Opened with intentPlan "plan", the main screen shows the family plan list; 每日快走 is the
        // plan added above with p_id 3.
        waitFor(() -> main.findViewById(R.id.mFamily_RecycleView) != null && texts(main.findViewById(R.id.mFamily_RecycleView)).contains("每日快走"));
        click(row(main.findViewById(R.id.mFamily_RecycleView), "每日快走"));
        CreatePlanActivity plan = next(CreatePlanActivity.class);
        // 1人 is awaited so the plan screen has loaded its one member before the member picker is
        // opened.
        waitFor(() -> texts(plan.getWindow().getDecorView()).contains("1人"));
        click(plan.findViewById(R.id.ll_plan_members));
        InviteFamilyActivity picker = next(InviteFamilyActivity.class);
        waitFor(() -> texts(picker.findViewById(R.id.recyclerView)).contains("妈妈"));
        click(row(picker.findViewById(R.id.recyclerView), "添加成员"));

        CreateFamilyMemberActivity create = next(CreateFamilyMemberActivity.class);
        String phone = freshPhone();
        type(create, R.id.et_phone_number, phone);
        click(create.findViewById(R.id.tv_fetch_verify_code));
        type(create, R.id.et_verify_code, sentCode(phone).split(":")[0]);
        type(create, R.id.et_password, "pw5678");
        type(create, R.id.et_password_second, "pw5678");
        type(create, R.id.et_nickname, "小王");
        // btn_next is looked up inside container, and the role list then appears in the same
        // screen.
        click(create.findViewById(R.id.container).findViewById(R.id.btn_next));
        waitFor(() -> texts(create.findViewById(R.id.container)).contains("儿子"));
        click(row(create.findViewById(R.id.recyclerView), "儿子"));
        click(create.findViewById(R.id.mBaoCun_Lin));
        // Confirming the role finishes both the create screen and the picker, and the new member
        // is in a's family as 儿子 with no accept step in this test.
        waitFor(picker::isFinishing);
        assertTrue(create.isFinishing());
        assertEquals("老王:爸爸 小李:妈妈 小王:儿子", roles(a));
    }
}
