/*
 * Holds one message entry as read-only fields: who acted, when, which operation, and what it
 * points at through aim_id, aim_type and source_id.
 */
package com.lordevia.careplan.bean;

/**
 * One message to the user: operation_type 1 @, 2 comment, 3 like; type 1 dynamic, 2 comment, 6 plan.
 */
public class ResponseTargetMessageList {
    private int id;
    private String head_pic;
    private String nickname;
    /**
     * create_time is kept as an unparsed string.
     */
    private String create_time;
    private int operation_type;
    private int type;
    private int is_sys;
    private int aim_id;
    /**
     * aim_type is a String, unlike the int type field, so the two cannot be compared without a
     * conversion.
     */
    private String aim_type;
    private int source_id;

    public int getId() {
        return id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public int getType() {
        return type;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public int getAim_id() {
        return aim_id;
    }

    public String getAim_type() {
        return aim_type;
    }

    public int getSource_id() {
        return source_id;
    }
}
