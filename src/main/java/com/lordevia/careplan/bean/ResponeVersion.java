package com.lordevia.careplan.bean;

/**
 * The newest app version, its notes, download url and whether the update is compulsory.
 */
public class ResponeVersion {
    private String version;
    private String content;
    private String url;
    private int conpel;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getConpel() {
        return conpel;
    }
}
