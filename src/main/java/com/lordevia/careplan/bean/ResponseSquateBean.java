/*
 * Holds one page of plan square entries; the totals sit beside the list, and each ListBean is one
 * read-only plan row.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of the plan square.
 */
public class ResponseSquateBean {
    private int totalPage;
    private int totalRow;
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
     * One plan of the square; day is the days left.
     */
    public static class ListBean {
        private int id;
        /**
         * day is kept as a plain count; nothing here recomputes it from a date, so it does not
         * change while the object lives.
         */
        private int day;
        private String pic;
        private String title;
        private String desc;

        public int getId() {
            return id;
        }

        public int getDay() {
            return day;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
