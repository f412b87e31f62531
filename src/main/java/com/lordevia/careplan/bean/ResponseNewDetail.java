package com.lordevia.careplan.bean;

/**
 * Counters and flags of one news item for the current user.
 */
public class ResponseNewDetail {
    private int id;
    private int is_collection;
    private int comment_num;
    private int like_num;
    private int is_like;

    public int getId() {
        return id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }
}
