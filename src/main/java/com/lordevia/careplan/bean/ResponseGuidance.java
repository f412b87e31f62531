package com.lordevia.careplan.bean;

/**
 * An advert: picture and the link it opens.
 */
public class ResponseGuidance {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
