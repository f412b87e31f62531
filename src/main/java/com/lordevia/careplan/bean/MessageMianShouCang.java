package com.lordevia.careplan.bean;

/**
 * Carries a count and the list position of the item it belongs to.
 */
public class MessageMianShouCang {
    private int message;
    private int position;

    public MessageMianShouCang(int message, int position) {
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
