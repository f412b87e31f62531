/*
 * Holds one invite grid member, set once by the constructor and read-only after; id is a String
 * here, unlike the int ids of the other beans.
 */
package com.lordevia.careplan.bean;

/**
 * A member shown in the invite grid.
 */
public class ResponseUser {
    private String name;
    private String pic;
    private String id;

    public ResponseUser(String name, String pic, String id) {
        this.name = name;
        this.pic = pic;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }
}
