/*
 * Holds the shop sign-in data as three read-only strings; cookie_key and cookie_value form one
 * name and value pair.
 */
package com.lordevia.careplan.bean;

/**
 * The shop sign-in data.
 */
public class ResponseYouZanInfo {
    private String access_token;
    private String cookie_key;
    private String cookie_value;

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }
}
