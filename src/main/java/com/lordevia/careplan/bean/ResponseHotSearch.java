package com.lordevia.careplan.bean;

import java.util.List;

/**
 * Hot search words, sent without the ResponseBase wrapper.
 */
public class ResponseHotSearch {
    private int code;
    private String msg;
    private List<String> rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getRs() {
        return rs;
    }
}
