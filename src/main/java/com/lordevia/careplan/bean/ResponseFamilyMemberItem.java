/*
 * Family member parsed from the server, plus a client-side checked flag. The flag is false after
 * parsing unless the JSON carries it, and it changes through setChecked. When the member sits in a
 * stored plan's selectedFamilyList, the flag is saved with the plan.
 */
package com.lordevia.careplan.bean;

/**
 * A family member; checked marks it as picked on the client.
 */
public class ResponseFamilyMemberItem {
    private int m_id;
    private String name;
    private String nickname;
    private String head_pic;
    private boolean checked;

    public int getM_id() {
        return m_id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
