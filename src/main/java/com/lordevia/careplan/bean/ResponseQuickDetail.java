/*
 * Holds the full text of one quick test report in four read-only strings; any of them is null when
 * never filled.
 */
package com.lordevia.careplan.bean;

/**
 * One quick test report in full.
 */
public class ResponseQuickDetail {
    private String pic;
    private String test_result;
    private String desc;
    private String medicine_advice;

    public String getPic() {
        return pic;
    }

    public String getTest_result() {
        return test_result;
    }

    public String getDesc() {
        return desc;
    }

    public String getMedicine_advice() {
        return medicine_advice;
    }
}
