/*
 * Walks through making a plan from the main screen and adding a family member, driving each screen
 * by clicks and reaching the next one through follow. Picker dialogs are set through pick, and
 * each step is checked against the backend through api. The plan being built is held by
 * ConfigInstance, from which the plan id is read once CreatePlanActivity opens.
 */
package com.lordevia.careplan.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.Test;

/** Creating a plan: body data, a plan type, its content items with times, dates, members, and keeping it. */
public class CreatePlanJobsTest extends PlanTestBase {

    /** Sets the pickers of the dialog last shown through this manager and confirms. */
    static void pick(FragmentManager fm, int... values) {
        // settle runs first so the dialog fragment has been added. The last DialogFragment in the
        // manager's list is taken, and if none is found a NullPointerException follows.
        settle();
        DialogFragment d = null;
        for (Fragment f : fm.getFragments()) if (f instanceof DialogFragment) d = (DialogFragment) f;
        View v = d.getDialog().getWindow().getDecorView();
        // One value sets the single picker, and two values set the pickers with ids
        // numberPickerMonth and numberPickerDay, which the time dialog uses too. For example,
        // pick(fm, 8, 30) sets 8 and 30, and the times screen then shows "08:30". More than two
        // values run past ids.
        int[] ids = values.length == 1 ? new int[]{R.id.numberPicker} : new int[]{R.id.numberPickerMonth, R.id.numberPickerDay};
        for (int k = 0; k < values.length; k++) v.<NumberPicker>findViewById(ids[k]).setValue(values[k]);
        v.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    /**
     * Reads a plan's detail object "rs" as the signed-in user; the other tests use it for titles,
     * dates and flags.
     */
    static JsonObject myPlan(int id) throws Exception {
        return api("/api/plan/planDetails", "p_id", "" + id).getAsJsonObject("rs");
    }

    @Test
    public void newUserSetsBodyDataPicksATypeAddsContentAndKeepsThePlan() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("intentPlan", "plan"));
        waitFor(() -> main.findViewById(R.id.mFamily_Flt) != null && main.findViewById(R.id.mFamily_Flt).isShown());
        click(main, R.id.mFamily_Flt);
        ConfigUserInfoActivity config = follow(ConfigUserInfoActivity.class);
        // The next button stays disabled until a sex is chosen, and choosing mCreate_man is later
        // stored as sex 1.
        assertFalse(config.findViewById(R.id.btn_next).isEnabled());
        click(config, R.id.mCreate_man);
        click(config, R.id.btn_next);
        settle();
        // The height and weight dialogs are shown through the child fragment manager of the
        // fragment tagged "HeightAndWeight", so pick must be given that manager and not the
        // activity's.
        FragmentManager body = config.getSupportFragmentManager().findFragmentByTag("HeightAndWeight").getChildFragmentManager();
        click(config, R.id.btn_height);
        pick(body, 170);
        click(config, R.id.btn_weight);
        pick(body, 62);
        assertTrue(shown(config).contains("170 cm"));
        click(config, R.id.btn_next);
        waitFor(() -> shown(config).contains("[家庭控盐]"));
        JsonObject me = api("/api/member/details").getAsJsonObject("rs");
        assertEquals(1, me.get("sex").getAsInt());
        assertEquals(170, me.get("height").getAsInt());
        assertEquals(62, me.get("weight").getAsInt());

        // The second child of the type list opens a plan that already shows content, times and one
        // member before anything is added.
        config.<android.view.ViewGroup>findViewById(R.id.recyclerView).getChildAt(1).performClick();
        CreatePlanActivity plan = follow(CreatePlanActivity.class);
        int id = ConfigInstance.getInstance().getPlan().getId();
        waitFor(() -> shown(plan).contains("记录用盐") && shown(plan).contains("07:30 21:00") && shown(plan).contains("1人"));

        click(plan, R.id.btn_add);
        CreatePlanContentActivity content = follow(CreatePlanContentActivity.class);
        content.<EditText>findViewById(R.id.et_plan_title).setText("喝水");
        click(content, R.id.frame_chose_date);
        CreatePlanRemindDateAddActivity times = follow(CreatePlanRemindDateAddActivity.class);
        click(times, R.id.btn_add);
        pick(times.getSupportFragmentManager(), 8, 30);
        assertTrue(shown(times).contains("08:30"));
        click(times, R.id.mBaoCun_Lin);
        click(content, R.id.mBaoCun_Lin);
        waitFor(content::isFinishing);
        String items = api("/api/plan/contentList", "p_id", "" + id).toString();
        assertTrue(items, items.contains("喝水") && items.contains("08:30"));

        assertTrue(plan.findViewById(R.id.btn_complete).isShown());
        // Completing finishes the plan screen, and only after it is destroyed does the config
        // screen finish and the main screen show the new plan.
        click(plan, R.id.btn_complete);
        assertTrue(plan.isFinishing());
        destroy(plan);
        waitFor(config::isFinishing);
        waitFor(() -> shown(main).contains("家庭控盐"));
        assertEquals("家庭控盐", myPlan(id).get("title").getAsString());
    }

    /** Opened with the extras a plan's member picker gives a user who has no role yet (no stored rid). */
    @Test
    public void familyMemberIsRegisteredAndInvitedAfterChoosingMyRole() throws Exception {
        signIn();
        CreateFamilyMemberActivity.navigationTo(host(), true, 0);
        CreateFamilyMemberActivity create = follow(CreateFamilyMemberActivity.class);
        ViewGroup roles = create.findViewById(R.id.recyclerView);
        waitFor(() -> shown(create).contains("分配角色") && shown(roles).contains("妈妈"));
        // A role is chosen for the signed-in user first, and saving moves on to registering the
        // member.
        roles.getChildAt(1).performClick();
        click(create, R.id.mBaoCun_Lin);
        settle();

        create.<EditText>findViewById(R.id.et_phone_number).setText("13700000001");
        click(create, R.id.tv_fetch_verify_code);
        android.widget.TextView fetch = create.findViewById(R.id.tv_fetch_verify_code);
        // The code is read only after the fetch button's label has changed, so it has been
        // requested by then.
        waitFor(() -> !"获取验证码".equals(fetch.getText().toString()));
        // the code the member reads from the text message
        String code = api("/api/member/verification_code", "phone", "13700000001", "type", "1", "m_id",
                MySharePreference.getUserId(MyApplication.getInstance())).getAsJsonObject("rs").get("code").getAsString();
        create.<EditText>findViewById(R.id.et_verify_code).setText(code);
        create.<EditText>findViewById(R.id.et_password).setText("pass1234");
        create.<EditText>findViewById(R.id.et_password_second).setText("pass1234");
        create.<EditText>findViewById(R.id.et_nickname).setText("小明");
        create.findViewById(R.id.container).findViewById(R.id.btn_next).performClick();
        waitFor(() -> create.findViewById(R.id.mBaoCun_Lin).isShown() && create.<ViewGroup>findViewById(R.id.recyclerView).getChildCount() > 2);
        // A role for the new member is chosen from the third child, and the family list must then
        // hold the new nickname and both roles.
        create.<ViewGroup>findViewById(R.id.recyclerView).getChildAt(2).performClick();
        click(create, R.id.mBaoCun_Lin);
        waitFor(create::isFinishing);
        String family = api("/api/member/familyList").toString();
        assertTrue(family, family.contains("小明") && family.contains("儿子") && family.contains("妈妈"));
    }
}
