/*
 * Holds the signed-in account; only id, height and weight have setters, so those three can be
 * updated in place while token, names and picture stay as loaded.
 */
package com.lordevia.careplan.bean;

/**
 * The signed-in account; it is also kept in the preferences as JSON.
 */
public class ResponseUserInfo {
    private int id;
    private String r_id;
    private String token;
    private String username;
    private String nickname;
    private String head_pic;
    /**
     * height and weight are ints that default to 0, and their setters take any value without a
     * range check.
     */
    private int height;
    private int weight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getHead_pic() {
        return head_pic;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
