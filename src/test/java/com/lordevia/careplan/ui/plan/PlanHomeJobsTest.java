/*
 * Runs the plan tab's screens under Robolectric against the backend as a freshly signed-in user.
 * Plans are seeded through backend calls, and screens are opened directly or followed from the
 * intents the app starts. Rows and dialog buttons are clicked, and each test checks both the
 * visible text and the backend's plan list afterwards.
 */
package com.lordevia.careplan.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.plan.bean.EventAddPlanSuccess;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The plan tab: recommended plans, my plans, the category lists and adding a listed plan to my plans. */
public class PlanHomeJobsTest extends PlanTestBase {

    @Test
    public void planTabShowsRecommendedAndMyPlansAndSwitchesPages() throws Exception {
        signIn();
        // Template 3 is the plan the my-plans page then shows as 每日快走 lasting 14 days; the copy is
        // made before the tab opens, so its first load includes it.
        copyOf(3);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("intentPlan", "plan"));
        ViewPager pager = main.findViewById(R.id.pager);
        // the broadcast sent on opening the plan tab selects "my plans"
        waitFor(() -> pager.getCurrentItem() == 1 && shown(pager).contains("每日快走"));
        assertTrue(shown(pager).contains("计划时长 14 天"));

        click(main, R.id.mPlan_tuijian);
        waitFor(() -> shown(pager).contains("21天早睡计划") && shown(pager).contains("控糖私人定制计划"));
        assertEquals(0, pager.getCurrentItem());
        // Posting the add-success event must move the pager to page 1 before post returns, since
        // the check follows with no looper run.
        EventBus.getDefault().post(new EventAddPlanSuccess());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void freeListedPlanIsAddedToMyPlans() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("intentPlan", "plan"));
        waitFor(() -> main.findViewById(R.id.mRecommend_tuijian_Rtl) != null);
        click(main, R.id.mPlan_tuijian);
        settle();
        click(main, R.id.mRecommend_tuijian_Rtl);
        PlanListActivity list = follow(PlanListActivity.class);
        waitFor(() -> shown(list).contains("推荐计划") && shown(list).contains("21天早睡计划"));
        assertTrue(shown(list).contains("计划时长 21 天"));

        // Child 0 is an extra item ahead of the plans (the paging test counts 1 + 10), so child 1
        // is the first listed plan, here 21天早睡计划.
        list.<android.view.ViewGroup>findViewById(R.id.mFamily_RecycleView).getChildAt(1).performClick();
        CreatePlanActivity plan = follow(CreatePlanActivity.class);
        waitFor(() -> shown(plan).contains("放下手机"));
        assertTrue(shown(plan).contains("计划时长 21 天"));
        click(plan, R.id.ll_add_my_plan);
        // The positive button of the confirm dialog sends the add; the plan screen then finishes,
        // and the plan must then appear in list type 2 on the backend.
        inDialog(R.id.alertdialog_pos);
        waitFor(plan::isFinishing);
        assertTrue(api("/api/plan/list", "type", "2").toString().contains("21天早睡计划"));
    }

    @Test
    public void paidListedPlanGoesToTheShop() throws Exception {
        signIn();
        PlanListActivity list = open(PlanListActivity.class, new Intent().putExtra("type", 2));
        waitFor(() -> shown(list).contains("精选计划") && shown(list).contains("控糖私人定制计划"));
        list.<android.view.ViewGroup>findViewById(R.id.mFamily_RecycleView).getChildAt(1).performClick();
        CreatePlanActivity plan = follow(CreatePlanActivity.class);
        assertTrue(shown(plan).contains("购检测享私人定制计划"));

        click(plan, R.id.ll_add_my_plan);
        // For a paid plan the add button starts the shop screen with the goods URL in urlType and
        // adds nothing, so list type 2 stays empty.
        Intent shop = startedIntent(YouzanActivity.class);
        assertEquals("http://app.healthplan.example/goods/A10000000001", shop.getStringExtra("urlType"));
        assertTrue(api("/api/plan/list", "type", "2").getAsJsonObject("rs").get("totalRow").getAsInt() == 0);
    }

    // PlanListActivity hosts the same FamilyFragment as page 1 of the plan tab; type 0 is what that page gets.
    @Test
    public void myPlansComeTenAPageAndLoadMoreOnScroll() throws Exception {
        signIn();
        // Eleven copies are one more than a page of ten, so the second page must hold exactly one
        // plan.
        for (int k = 0; k < 11; k++) copyOf(1);
        PlanListActivity mine = open(PlanListActivity.class, new Intent().putExtra("type", 0));
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.mFamily_RecycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10);
        // Scrolling far past the end reaches the last row, which asks for the next page; settle
        // runs that load.
        list.scrollBy(0, 100000);
        settle();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 11);
    }

    @Test
    public void myPlanRowSwitchesItsReminderAndIsDeleted() throws Exception {
        signIn();
        int id = copyOf(3);
        PlanListActivity mine = open(PlanListActivity.class, new Intent().putExtra("type", 0));
        android.view.ViewGroup list = mine.findViewById(R.id.mFamily_RecycleView);
        waitFor(() -> shown(list).contains("每日快走"));
        list.getChildAt(1).findViewById(R.id.mPush_tixing_But).performClick();
        inDialog(R.id.mDialog_pos_Lin);
        // The reminder and delete buttons both go through the same confirm dialog; the reminder
        // change is checked on the backend row, not on screen.
        waitFor(() -> CreatePlanJobsTest.myPlan(id).get("is_remind").getAsInt() == 2);

        list.getChildAt(1).findViewById(R.id.ib_plan_delete).performClick();
        inDialog(R.id.mDialog_pos_Lin);
        // mFamily_Flt is shown once no plans are left, and the backend list must then be empty
        // too.
        waitFor(() -> mine.findViewById(R.id.mFamily_Flt).isShown());
        assertEquals(0, api("/api/plan/list", "type", "2").getAsJsonObject("rs").get("totalRow").getAsInt());
    }
}
