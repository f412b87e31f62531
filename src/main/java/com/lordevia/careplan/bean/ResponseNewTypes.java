package com.lordevia.careplan.bean;

/**
 * One news category: id (the new_type of the list request) and its tab name.
 */
public class ResponseNewTypes {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
