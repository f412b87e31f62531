/*
 * Gson-mapped page of comments: paging totals plus entries, each naming its author, the item it
 * belongs to by theme_type and theme_id, and the current user's like state. After parsing, only
 * is_like and like_num can change, through their setters, so a like can be shown on a row without
 * fetching the page again.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * One page of comments.
 */
public class ResponseCommentList {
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

    public static class ListBean {
        private int id;
        /**
         * m_id and id are separate keys: id identifies the comment and m_id comes with the
         * author's nickname and head_pic.
         */
        private int m_id;
        private int type;
        private int theme_type;
        private int theme_id;
        private String nickname;
        private String head_pic;
        /**
         * A plain string, not a nested member object like the author fields.
         */
        private String rep_member;
        private String content;
        private String create_time;
        /**
         * An int flag, so a missing key reads as 0.
         */
        private int is_like;
        private int like_num;

        public int getId() {
            return id;
        }

        public int getM_id() {
            return m_id;
        }

        public int getType() {
            return type;
        }

        public int getTheme_type() {
            return theme_type;
        }

        public int getTheme_id() {
            return theme_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getRep_member() {
            return rep_member;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * This does not touch like_num, so a caller changing the like must set both. For example,
         * liking a comment with 4 likes sets is_like 0 to 1 and like_num 4 to 5.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Replaces the count outright; the caller works out the new number.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}
