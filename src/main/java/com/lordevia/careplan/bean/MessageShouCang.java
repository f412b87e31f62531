package com.lordevia.careplan.bean;

/**
 * Carries a count and the list position of the item it belongs to.
 */
public class MessageShouCang {
    private int message;
    private int position;
    private boolean type;

    public MessageShouCang(int message, int position, boolean type) {
        this.message = message;
        this.position = position;
        this.type = type;
    }

    public int getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
