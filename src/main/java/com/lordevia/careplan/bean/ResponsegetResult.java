package com.lordevia.careplan.bean;

/**
 * The result of a finished survey; result is HTML.
 */
public class ResponsegetResult {
    private String result_title;
    private String result_desc;
    private String result;

    public String getResult_title() {
        return result_title;
    }

    public String getResult_desc() {
        return result_desc;
    }

    public String getResult() {
        return result;
    }
}
