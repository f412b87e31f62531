package com.lordevia.careplan.bean;

/**
 * Posted when a user has been bound.
 */
public class MessageBinding {
    private String message;

    public MessageBinding(String message) {
        this.message = message;
    }
}
