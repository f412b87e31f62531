/*
 * Gson-mapped page of members, shared by the follow, fan and search lists: paging totals plus
 * member rows. After parsing, only a row's follow flag can change.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of members (follows, fans, search results).
 */
public class ResponseMemberList {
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
     * One member; is_attention 0 means not followed.
     */
    public static class ListBean {
        private int id;
        /**
         * A row carries both id and m_id as separate keys; nothing here links one to the other.
         */
        private int m_id;
        private int is_attention;
        private String head_pic;
        private String nickname;

        public int getId() {
            return id;
        }

        public int getM_id() {
            return m_id;
        }

        public int getIs_attention() {
            return is_attention;
        }

        /**
         * Writes a follow change onto the row in place, for example 0 to 1 after following.
         * MessageLocalRefresh carries the same 0 or 1 value together with a list position.
         */
        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
