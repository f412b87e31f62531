/*
 * Wraps one PlanListBean, set once in the constructor and kept in a private final field.
 */
package com.lordevia.careplan.ui.plan.bean;

import com.lordevia.careplan.bean.PlanListBean;

public class EventUpdatePlan {
    private final PlanListBean planListBean;

    public EventUpdatePlan(PlanListBean planListBean) {
        this.planListBean = planListBean;
    }
    //计划列表列表更新时间,内容
}
