package com.lordevia.careplan.bean;

/**
 * The support contact, sent without the ResponseBase wrapper.
 */
public class SupportBean {
    private int code;
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * The WeChat account and its QR picture.
     */
    public static class RsBean {
        private String weixin;
        private String weixin_pic;

        public String getWeixin() {
            return weixin;
        }

        public String getWeixin_pic() {
            return weixin_pic;
        }
    }
}
