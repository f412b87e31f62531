package com.lordevia.careplan.bean;

/**
 * One goods item bound to a goods user.
 */
public class ResponseGoods {
    private String p_name;
    private String bind_time;

    public String getP_name() {
        return p_name;
    }

    public String getBind_time() {
        return bind_time;
    }
}
