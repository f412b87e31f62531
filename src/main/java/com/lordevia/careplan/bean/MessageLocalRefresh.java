package com.lordevia.careplan.bean;

/**
 * Carries the list position of a member and whether it is now followed (1) or not (0).
 */
public class MessageLocalRefresh {
    private int position;
    private int isAttention;

    public MessageLocalRefresh(int position, int isAttention) {
        this.position = position;
        this.isAttention = isAttention;
    }

    public int getPosition() {
        return position;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
