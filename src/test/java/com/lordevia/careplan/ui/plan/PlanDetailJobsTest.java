/*
 * Opens an existing plan in CreatePlanActivity the way list rows do and checks what may be edited,
 * following each edit into its screen and back to the backend. openAs fills the ConfigInstance
 * singleton with the plan, the create flag from isMine and the comment flag before calling
 * navigationTo, so that state is in place when the screen starts. The reminder test also collects
 * MessagePlanState events from EventBus through onState, registered only while the switch is used.
 */
package com.lordevia.careplan.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.MessagePlanState;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.utils.ConfigInstance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A plan that exists: read-only or editable, its title, dates, members, reminder, making it public, reports. */
public class PlanDetailJobsTest extends PlanTestBase {

    /** Opens a plan as a row of "my plans" (FamilyFragment, page 1 of the plan tab) opens it. */
    CreatePlanActivity openMine(int id) throws Exception {
        // fromList false and share "myPlan" match a row of my plans.
        return openAs(id, false, "myPlan");
    }

    /** Opens a plan as a FamilyFragment row does: "myPlan" in my plans, "daren" in a category list. */
    CreatePlanActivity openAs(int id, boolean fromList, String share) throws Exception {
        // The detail JSON is mapped onto PlanListBean, and isMine decides the create flag, which
        // the tests then see as an editable or read-only screen.
        PlanListBean bean = new Gson().fromJson(CreatePlanJobsTest.myPlan(id), PlanListBean.class);
        ConfigInstance.getInstance().setShowComment(true);
        ConfigInstance.getInstance().setCreate(bean.isMine());
        ConfigInstance.getInstance().savePlan(bean);
        CreatePlanActivity.navigationTo(host(), fromList, false, true, false, share);
        return follow(CreatePlanActivity.class);
    }

    @Test
    public void ownPlanIsEditableAndItsTitleIsSaved() throws Exception {
        signIn();
        int id = copyOf(1);
        CreatePlanActivity plan = openMine(id);
        waitFor(() -> shown(plan).contains("上床睡觉"));
        // The add button is shown and the title enabled for the owner's plan; the read-only test
        // below checks the opposite.
        assertTrue(plan.findViewById(R.id.btn_add).isShown());
        assertTrue(plan.findViewById(R.id.mTitle).isEnabled());

        click(plan, R.id.mTitle);
        PlanEditActivity edit = follow(PlanEditActivity.class);
        assertEquals("计划标题", ((android.widget.TextView) edit.findViewById(R.id.mTitle)).getText().toString());
        edit.<EditText>findViewById(R.id.et_plan_title).setText("早睡早起");
        click(edit, R.id.mBaoCun_Lin);
        waitFor(edit::isFinishing);
        // After saving, the new title is read back from the backend.
        assertEquals("早睡早起", CreatePlanJobsTest.myPlan(id).get("title").getAsString());
    }

    @Test
    public void contentItemWithoutTitleIsNotSaved() throws Exception {
        signIn();
        int id = copyOf(1);
        CreatePlanActivity plan = openMine(id);
        waitFor(() -> shown(plan).contains("1人"));
        click(plan, R.id.btn_add);
        CreatePlanContentActivity content = follow(CreatePlanContentActivity.class);
        click(content, R.id.mBaoCun_Lin);
        // Template 1 has two content items. Saving an empty one shows a toast, keeps the screen
        // open and leaves the count at two.
        assertEquals("请先完善信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(content.isFinishing());
        assertEquals(2, api("/api/plan/contentList", "p_id", "" + id).getAsJsonArray("rs").size());
    }

    @Test
    public void someoneElsesPlanAndItsContentAreReadOnly() throws Exception {
        signIn();
        int id = copyOf(4);
        api("/api/plan/updateInfo", "p_id", "" + id, "is_share", "1");
        signIn();
        // Opened with fromList true and share "daren", as from a category list, the plan hides the
        // add button and disables its title.
        CreatePlanActivity plan = openAs(id, true, "daren");
        waitFor(() -> shown(plan).contains("测量血压"));
        assertFalse(plan.findViewById(R.id.btn_add).isShown());
        assertFalse(plan.findViewById(R.id.mTitle).isEnabled());

        plan.<ViewGroup>findViewById(R.id.recyclerView).getChildAt(1).performClick();
        CreatePlanContentActivity content = follow(CreatePlanContentActivity.class);
        assertFalse(content.findViewById(R.id.mBaoCun_Lin).isShown());
        assertTrue(shown(content).contains("早晚各测一次并记录"));
    }

    @Test
    public void datesAcrossNewYearKeepTheirYears() throws Exception {
        signIn();
        int id = copyOf(1);
        // The plan spans the new year. Picking month 1 and day 10 for the end gives 2027-01-10, so
        // the stored end date keeps its own year instead of taking the begin date's.
        api("/api/plan/updateInfo", "p_id", "" + id, "begin_date", "2026-12-20", "end_date", "2027-01-05");
        CreatePlanActivity plan = openMine(id);
        click(plan, R.id.tv_plan_date);
        SetStartEndDateActivity dates = follow(SetStartEndDateActivity.class);
        assertTrue(shown(dates).contains("2027年01月05日"));
        click(dates, R.id.ll_end_date);
        CreatePlanJobsTest.pick(dates.getSupportFragmentManager(), 1, 10);
        assertTrue(shown(dates).contains("2027年01月10日"));
        click(dates, R.id.mBaoCun_Lin);
        waitFor(dates::isFinishing);
        JsonObject p = CreatePlanJobsTest.myPlan(id);
        assertEquals("2026-12-20", p.get("begin_date").getAsString());
        assertEquals("2027-01-10", p.get("end_date").getAsString());
        // The saved dates are also written into the plan held by ConfigInstance.
        assertEquals("2027-01-10", ConfigInstance.getInstance().getPlan().getEnd_date());
        // a new content item takes its dates from begin/end
        assertEquals("2026-12-20", ConfigInstance.getInstance().getPlan().getBegin());
        assertEquals("2027-01-10", ConfigInstance.getInstance().getPlan().getEnd());
    }

    @Test
    public void membersArePickedFromTheFamily() throws Exception {
        JsonObject me = signIn();
        int id = copyOf(1);
        CreatePlanActivity plan = openMine(id);
        waitFor(() -> shown(plan).contains("1人"));
        click(plan, R.id.ll_plan_members);
        InviteFamilyActivity invite = follow(InviteFamilyActivity.class);
        ViewGroup grid = invite.findViewById(R.id.recyclerView);
        waitFor(() -> shown(grid).contains(me.get("nickname").getAsString()));
        // Clicking the only member first deselects them, so saving with nobody is refused with a
        // toast. A second click selects them again, and the save then goes through with one
        // member.
        grid.getChildAt(0).performClick();
        click(invite, R.id.mBaoCun_Lin);
        assertEquals("您还没有选择此计划的家人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        grid.getChildAt(0).performClick();
        settle();
        click(invite, R.id.mBaoCun_Lin);
        waitFor(invite::isFinishing);
        assertEquals(1, api("/api/plan/planMemberList", "p_id", "" + id).getAsJsonArray("rs").size());
    }

    /**
     * Events arrive only while this object is registered, within the try below; unregistering in
     * finally keeps a failed wait from leaving it on the bus.
     */
    final List<MessagePlanState> states = new ArrayList<>();

    @Subscribe
    public void onState(MessagePlanState e) {
        states.add(e);
    }

    @Test
    public void reminderIsSwitchedOffAfterConfirmAndPublicStateIsSet() throws Exception {
        signIn();
        int id = copyOf(1);
        CreatePlanActivity plan = openMine(id);
        CompoundButton remind = plan.findViewById(R.id.mPush_tixing_But);
        assertTrue(remind.isShown() && remind.isChecked());
        EventBus.getDefault().register(this);
        try {
            remind.performClick();
            // The negative button leaves the switch on. Only the positive one switches it off,
            // posts an event whose type is false and stores is_remind 2.
            inDialog(R.id.mDialog_neg_Lin);
            assertTrue(remind.isChecked());
            remind.performClick();
            inDialog(R.id.mDialog_pos_Lin);
            waitFor(() -> !states.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(states.get(0).isType());
        assertEquals(2, CreatePlanJobsTest.myPlan(id).get("is_remind").getAsInt());

        // The public button, once confirmed, stores is_share 1.
        click(plan, R.id.ib_public);
        inDialog(R.id.mDialog_pos_Lin);
        waitFor(() -> CreatePlanJobsTest.myPlan(id).get("is_share").getAsInt() == 1);
    }

    @Test
    public void leavingANewPlanWithoutCompletingDeletesItAndTurningTheScreenDoesNot() throws Exception {
        signIn();
        int id = copyOf(3);
        // The state is set up as when a plan is just being created: create flag on, comments off
        // and share "establish".
        ConfigInstance.getInstance().setCreate(true);
        ConfigInstance.getInstance().setShowComment(false);
        ConfigInstance.getInstance().savePlan(new Gson().fromJson(CreatePlanJobsTest.myPlan(id), PlanListBean.class));
        CreatePlanActivity.navigationTo(host(), false, false, true, false, false, true, "establish");
        // recreate rebuilds the activity as a screen rotation does, and the plan must still exist
        // afterwards, with planDetails answering code 0.
        CreatePlanActivity plan = recreate(follow(CreatePlanActivity.class));
        letAnswersLand();
        assertEquals(0, api("/api/plan/planDetails", "p_id", "" + id).get("code").getAsInt());
        // Going back and destroying the screen must delete the new plan, after which planDetails
        // answers with a nonzero code.
        click(plan, R.id.mGoback_Lin);
        destroy(plan);
        waitFor(() -> api("/api/plan/planDetails", "p_id", "" + id).get("code").getAsInt() != 0);
    }

    @Test
    public void testReportNeedsThePasswordThenListsTheReports() throws Exception {
        signIn();
        // A test user is added under a code and the plan from template 2 is followed; the id used
        // is that of the followed copy.
        api("/api/goods_user/addUser", "code", "A10000000001", "name", "张三");
        int id = api("/api/plan/follow", "p_id", "2").getAsJsonObject("rs").get("id").getAsInt();
        CreatePlanActivity plan = openMine(id);
        View report = plan.findViewById(R.id.btn_report);
        assertTrue(report.isShown());
        report.performClick();
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_Edt)).setText("wrong12");
        inDialog(R.id.mDialog_pos_Lin);
        settle();
        assertEquals(null, startedIntent(PlanPdfActivity.class));

        report.performClick();
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_Edt)).setText("secret1");
        inDialog(R.id.mDialog_pos_Lin);
        PlanPdfActivity pdf = follow(PlanPdfActivity.class);
        waitFor(() -> shown(pdf).contains("血糖检测报告"));
    }
}
