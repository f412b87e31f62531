/*
 * Holds the current plan and a few flags in a lazily created singleton. The plan is kept in memory
 * and also mirrored as JSON under the preference key "plan", so getPlan can rebuild it after the
 * process restarts. The plan content and the two flags live only in memory and are gone after a
 * restart.
 */
package com.lordevia.careplan.utils;

import android.text.TextUtils;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.google.gson.Gson;

/**
 * 缓存信息
 */
public class ConfigInstance {

    private static ConfigInstance instance;
    private PlanListBean plan;

    private boolean isCreate;
    private ResponsePlanContent planContent;
    private boolean isShowComment;

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    private ConfigInstance() {
    }

    public static ConfigInstance getInstance() {
        if (instance == null) {
            instance = new ConfigInstance();
        }
        return instance;
    }

    public PlanListBean getPlan() {
        if (null != plan) {
            return plan;
        } else {
            // On a miss, this reads the JSON written by savePlan. An absent or empty value returns
            // null. A successful parse is cached in the field, so later calls skip Gson.
            String planStr = MySharePreference.getPrefInstance(MyApplication.getInstance()).getString("plan", null);
            if (!TextUtils.isEmpty(planStr)) {
                plan = new Gson().fromJson(planStr, PlanListBean.class);
                return plan;
            }
        }
        return null;
    }

    public void savePlan(PlanListBean plan) {
        this.plan = plan;
        // The field is set before the write, so getPlan returns the new plan at once even though
        // apply writes to disk in the background.
        MySharePreference.getEditorInstance(MyApplication.getInstance()).putString("plan", new Gson().toJson(plan)).apply();
    }


    public void savePlanContent(ResponsePlanContent planContent) {
        this.planContent = planContent;
    }

    public ResponsePlanContent getPlanContent() {
        return planContent;
    }
}
