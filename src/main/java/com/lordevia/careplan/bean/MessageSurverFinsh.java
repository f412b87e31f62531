package com.lordevia.careplan.bean;

/**
 * Carries the id of a finished survey and which list ("type" or "listType") should refresh.
 */
public class MessageSurverFinsh {
    private String surveyId;
    private String type;

    public MessageSurverFinsh(String surveyId, String type) {
        this.surveyId = surveyId;
        this.type = type;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getType() {
        return type;
    }
}
