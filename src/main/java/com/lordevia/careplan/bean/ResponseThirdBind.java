/*
 * Holds the account returned after the bind step as read-only fields, including its token.
 */
package com.lordevia.careplan.bean;

/**
 * The account after binding a phone to a third-party sign-in.
 */
public class ResponseThirdBind {
    private int id;
    private String r_id;
    private String token;
    private String username;
    private String nickname;
    /**
     * height and weight are strings here but ints in ResponseUserInfo, so moving them across needs
     * a conversion.
     */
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
