/*
 * Gson-mapped page of notices: paging totals plus entries, each with its text, a link and the
 * creation time kept as a raw string.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class JpushListBean {
    private int totalPage;
    private int totalRow;
    /**
     * Gson leaves this null when the reply has no list key, so callers must check it before
     * iterating.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String message;
        private String url;
        private String create_time;

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
