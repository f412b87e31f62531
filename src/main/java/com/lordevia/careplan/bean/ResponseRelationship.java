package com.lordevia.careplan.bean;

/**
 * A family relationship (role): id, name and picture.
 */
public class ResponseRelationship {
    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
