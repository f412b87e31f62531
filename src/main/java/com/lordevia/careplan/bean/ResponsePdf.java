/*
 * Holds one page of PDF report entries as read-only fields; callers read the totals and walk
 * getList, and each ListBean's getFile gives that report's address.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of PDF reports.
 */
public class ResponsePdf {
    private int totalPage;
    private int totalRow;
    /**
     * This class's code never assigns list, so getList can return null; totalPage and totalRow are
     * kept beside it and are not derived from its size.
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

    /**
     * One PDF report; file is its address.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String nickname;
        private String pic;
        private String file;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public String getFile() {
            return file;
        }
    }
}
