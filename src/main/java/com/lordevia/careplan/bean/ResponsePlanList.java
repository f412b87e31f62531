/*
 * Holds the three plan home lists, each a list of PlanListBean exposed only through a getter.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * The plan home lists.
 */
public class ResponsePlanList {
    /**
     * Each list starts null and no code here fills it, so any getter can return null.
     */
    private List<PlanListBean> recommend_list;
    private List<PlanListBean> boutique_list;
    private List<PlanListBean> master_list;

    public List<PlanListBean> getRecommend_list() {
        return recommend_list;
    }

    public List<PlanListBean> getBoutique_list() {
        return boutique_list;
    }

    public List<PlanListBean> getMaster_list() {
        return master_list;
    }
}
