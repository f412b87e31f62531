package com.lordevia.careplan.bean;

import java.io.Serializable;

/**
 * Counts of unread messages per kind; travels to the message screen as an extra.
 */
public class AliveTargetMessage implements Serializable {
    private int message;
    private int comment;
    private int family;
    private int like;
    private int jpush_message;

    public int getMessage() {
        return message;
    }

    public int getComment() {
        return comment;
    }

    public int getFamily() {
        return family;
    }

    public int getLike() {
        return like;
    }

    public int getJpush_message() {
        return jpush_message;
    }
}
