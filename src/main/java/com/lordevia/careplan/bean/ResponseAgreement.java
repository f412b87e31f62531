package com.lordevia.careplan.bean;

/**
 * The text of an agreement.
 */
public class ResponseAgreement {
    private String content;

    public String getContent() {
        return content;
    }
}
