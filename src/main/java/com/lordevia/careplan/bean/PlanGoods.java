package com.lordevia.careplan.bean;

/**
 * A goods entry of a paid plan.
 */
public class PlanGoods {
    private String goods_code;

    public String getGoods_code() {
        return goods_code;
    }
}
