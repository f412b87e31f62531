package com.lordevia.careplan.bean;

/**
 * The upload token for the picture store.
 */
public class GetQiNiuBean {
    private String token;

    public String getToken() {
        return token;
    }
}
