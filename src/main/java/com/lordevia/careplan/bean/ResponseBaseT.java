package com.lordevia.careplan.bean;

import java.util.List;

/**
 * The backend's reply whose payload rs is a list.
 */
public class ResponseBaseT<T> {
    private int code;
    private String msg;
    private List<T> rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getRs() {
        return rs;
    }
}
