package com.lordevia.careplan.bean;

/**
 * One picture of a member's dynamics.
 */
public class ResponsedynamicPics {
    private String url;

    public String getUrl() {
        return url;
    }
}
