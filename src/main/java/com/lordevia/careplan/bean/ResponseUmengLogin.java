package com.lordevia.careplan.bean;

/**
 * The account after a third-party sign-in; an empty token means no phone is bound yet.
 */
public class ResponseUmengLogin {
    private int id;
    private String r_id;
    private String token;
    private String username;
    private String nickname;
    private String height;
    private String weight;

    public int getId() {
        return id;
    }

    public String getR_id() {
        return r_id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
