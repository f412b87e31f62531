package com.lordevia.careplan.bean;

/**
 * The backend's reply: a status code, a message and the payload rs.
 */
public class ResponseBase<T> {
    private int code;
    private String msg;
    private T rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRs() {
        return rs;
    }
}
