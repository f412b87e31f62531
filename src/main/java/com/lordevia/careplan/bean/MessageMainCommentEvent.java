package com.lordevia.careplan.bean;

/**
 * Carries a count and the list position of the item it belongs to.
 */
public class MessageMainCommentEvent {
    private int message;
    private int position;

    public MessageMainCommentEvent(int message, int position) {
        this.message = message;
        this.position = position;
    }

    public int getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
