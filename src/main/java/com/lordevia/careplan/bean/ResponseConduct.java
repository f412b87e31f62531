/*
 * Gson-mapped page of the user's own plans, with totalPage, a lastPage flag and the plans as
 * PlanListBean.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * One page of the user's own plans.
 */
public class ResponseConduct {
    private int totalPage;
    private boolean lastPage;
    private List<PlanListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<PlanListBean> getList() {
        return list;
    }
}
