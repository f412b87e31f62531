/*
 * Gson-mapped page of family plans: totalPage and totalRow for paging, and the plans as
 * PlanListBean, which is null when the list key is absent.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * One page of the family's plans.
 */
public class ResponseFamilyPlanList {
    private int totalPage;
    private int totalRow;
    private List<PlanListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public List<PlanListBean> getList() {
        return list;
    }
}
