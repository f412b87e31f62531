/*
 * Holds one survey question, its number and its options as read-only fields; each OptionsBean
 * pairs an option id with its text.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * One survey question with its options.
 */
public class ResponseSurveyContent {
    private int id;
    private String title;
    private int number;
    /**
     * options starts null and is never assigned here, so getOptions can return null.
     */
    private List<OptionsBean> options;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * One option of a question.
     */
    public static class OptionsBean {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
