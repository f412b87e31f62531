package com.lordevia.careplan.bean;

/**
 * Carries a plan id and its new state.
 */
public class MessagePlanState {
    private int id;
    private boolean type;

    public MessagePlanState(int id, boolean type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public boolean isType() {
        return type;
    }
}
