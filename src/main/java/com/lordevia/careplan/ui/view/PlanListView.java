/*
 * Passes a ResponsePlanList to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponsePlanList;

public interface PlanListView extends IBaseView {
    void planList(ResponsePlanList mList);
}
