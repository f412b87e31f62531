package com.lordevia.careplan.bean;

/**
 * A family member who can be named (@) in a dynamic.
 */
public class ResponseMessageTargetList {
    private String m_id;
    private String head_pic;
    private String nickname;

    public String getM_id() {
        return m_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }
}
