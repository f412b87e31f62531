/*
 * A standalone callback receiving a PlanListBean, with no loading or error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.PlanListBean;

public interface GetDynamicPlanView {
    void getPlan(PlanListBean mPlanListBean);
}
