/*
 * Gson-mapped page of news: paging totals plus items, each with its layout type, picture, title,
 * description and three counters. The counters have setters, so a list row can show new view, like
 * or collection numbers in place. The other fields stay as parsed.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of news.
 */
public class ResponseNewsList {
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
     * One news item; type 0 small row, 1 large row.
     */
    public static class ListBean {
        private int id;
        /**
         * A missing type parses as 0, the small row. Values other than 0 and 1 get no meaning
         * here.
         */
        private int type;
        private String pic;
        private String title;
        private String desc;
        private int watch_num;
        private int like_num;
        private int collection_num;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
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

        public int getWatch_num() {
            return watch_num;
        }

        /**
         * Replaces the count outright, so the caller computes the new value, for example 10 views
         * becoming 11.
         */
        public void setWatch_num(int watch_num) {
            this.watch_num = watch_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }
    }
}
