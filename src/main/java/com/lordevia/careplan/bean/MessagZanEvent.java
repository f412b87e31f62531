package com.lordevia.careplan.bean;

/**
 * Carries the like state and like count of a dynamic.
 */
public class MessagZanEvent {
    private boolean is_like;
    private int d_id;
    private int cnt;

    public MessagZanEvent(boolean is_like, int d_id, int cnt) {
        this.is_like = is_like;
        this.d_id = d_id;
        this.cnt = cnt;
    }

    public boolean is_like() {
        return is_like;
    }

    public int getD_id() {
        return d_id;
    }

    public int getCnt() {
        return cnt;
    }

    /**
     * Carries the id of a deleted dynamic.
     */
    public static class MessagDeleteEvent {
        private int id;

        public MessagDeleteEvent(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
