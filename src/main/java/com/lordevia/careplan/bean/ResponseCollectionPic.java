package com.lordevia.careplan.bean;

/**
 * A picture of a collected item.
 */
public class ResponseCollectionPic {
    private String pic;

    public String getPic() {
        return pic;
    }
}
