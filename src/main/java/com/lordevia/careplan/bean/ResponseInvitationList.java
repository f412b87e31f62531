/*
 * Read-only invitation record parsed from the server. It holds the invitee's picture and name, a
 * separate name field and the creation time as a raw string.
 */
package com.lordevia.careplan.bean;

/**
 * One family invitation; status 0 pending, 1 accepted, 2 refused, 3 expired.
 */
public class ResponseInvitationList {
    private int id;
    private String invited_head;
    private String invited_name;
    private String create_time;
    /**
     * A missing status parses as 0, the same value as pending, and nothing here checks that the
     * value lies between 0 and 3.
     */
    private int status;
    private String name;

    public int getId() {
        return id;
    }

    public String getInvited_head() {
        return invited_head;
    }

    public String getInvited_name() {
        return invited_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
