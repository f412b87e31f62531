/*
 * Checks the in-progress and completed plan lists. A plan is copied from a template with copyOf,
 * adjusted through updateInfo, and the list screen is opened and its rows clicked. The outcome is
 * read back through myPlans or from the intent the click starts.
 */
package com.lordevia.careplan.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.MessagePlanState;
import com.lordevia.careplan.ui.mine.mineplan.CompleteActivity;
import com.lordevia.careplan.ui.mine.mineplan.ConductActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My plans under "mine": those in progress and those completed. */
public class MinePlanJobsTest extends PlanTestBase {

    /**
     * The plan row is the second child; child 0 is not a plan, since after deleting the only plan
     * one child remains.
     */
    static View row(ViewGroup list) {
        return list.getChildAt(1);
    }

    /**
     * is_complete "2" selects the plans in progress: a plan whose dates lie in the past counts 0
     * there until it is reopened.
     */
    static JsonObject myPlans(String complete) throws Exception {
        return api("/api/member/myPlan", "is_complete", complete).getAsJsonObject("rs");
    }

    @Test
    public void inProgressPlanReminderIsSwitchedAndTheOpenedRowStillUpdates() throws Exception {
        signIn();
        int id = copyOf(1);
        // A shared plan shows no delete button, while the private plan of the next test does.
        api("/api/plan/updateInfo", "p_id", "" + id, "is_share", "1");
        ConductActivity conduct = open(ConductActivity.class, new Intent());
        ViewGroup list = conduct.findViewById(R.id.mConduct_RecycleView);
        waitFor(() -> shown(list).contains("21天早睡计划"));
        assertFalse(row(list).findViewById(R.id.ib_plan_delete).isShown());

        CompoundButton remind = row(list).findViewById(R.id.mPush_tixing_But);
        remind.performClick();
        inDialog(R.id.mDialog_pos_Lin);
        // Confirming switches the reminder off, which the backend stores as is_remind 2.
        waitFor(() -> myPlans("2").getAsJsonArray("list").get(0).getAsJsonObject().get("is_remind").getAsInt() == 2);

        row(list).performClick();
        assertTrue(startedIntent(CreatePlanActivity.class) != null);
        // the opened plan turns its reminder back on, and the row follows
        EventBus.getDefault().post(new MessagePlanState(id, true));
        settle();
        assertTrue(((CompoundButton) row(list).findViewById(R.id.mPush_tixing_But)).isChecked());
    }

    @Test
    public void ownPrivatePlanIsDeletedAndNoPlansLeadToCreatingOne() throws Exception {
        signIn();
        copyOf(3);
        ConductActivity conduct = open(ConductActivity.class, new Intent());
        ViewGroup list = conduct.findViewById(R.id.mConduct_RecycleView);
        waitFor(() -> shown(list).contains("每日快走"));
        row(list).findViewById(R.id.ib_plan_delete).performClick();
        inDialog(R.id.mDialog_pos_Lin);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(0, myPlans("2").get("totalRow").getAsInt());

        ConductActivity again = open(ConductActivity.class, new Intent());
        // With no plans left, the list shows mConduct_Flt, which leads to ConfigUserInfoActivity
        // with needConfigUserInfo set.
        waitFor(() -> again.findViewById(R.id.mConduct_Flt).isShown());
        click(again, R.id.mConduct_Flt);
        assertTrue(startedIntent(ConfigUserInfoActivity.class).getBooleanExtra("needConfigUserInfo", false));
    }

    @Test
    public void completedPlanIsReopenedAndOpenedReadOnly() throws Exception {
        JsonObject me = signIn();
        int id = copyOf(1);
        java.time.LocalDate today = java.time.LocalDate.now();
        // Dates running from 30 to 10 days ago move the plan into the completed list.
        api("/api/plan/updateInfo", "p_id", "" + id, "begin_date", "" + today.minusDays(30), "end_date", "" + today.minusDays(10));
        CompleteActivity done = open(CompleteActivity.class, new Intent().putExtra("mid", me.get("id").getAsString()));
        ViewGroup list = done.findViewById(R.id.mConduct_RecycleView);
        waitFor(() -> shown(list).contains("21天早睡计划"));
        assertEquals(0, myPlans("2").get("totalRow").getAsInt());

        row(list).findViewById(R.id.mComplete_open_plan).performClick();
        inDialog(R.id.mDialog_pos_Lin);
        waitFor(() -> "已开启计划".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, myPlans("2").get("totalRow").getAsInt());

        row(list).performClick();
        // Opening a completed plan passes share "complete" and leaves ConfigInstance's create flag
        // false.
        assertEquals("complete", startedIntent(CreatePlanActivity.class).getStringExtra("share"));
        assertFalse(com.lordevia.careplan.utils.ConfigInstance.getInstance().isCreate());
    }
}
