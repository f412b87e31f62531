package com.lordevia.careplan.bean;

/**
 * Reply of registerTel and registerZhuCe, sent without the ResponseBase wrapper; rs holds the new account's id.
 */
public class ResponseVerification {
    private int code;
    private String msg;
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * The registered account.
     */
    public static class RsBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
