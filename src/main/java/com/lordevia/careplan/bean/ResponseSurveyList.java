/*
 * Holds one page of surveys; each ListBean is one survey row whose finished flag can be changed in
 * place through setIs_finish, while the other fields are read-only.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of surveys of one type.
 */
public class ResponseSurveyList {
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
     * One survey; is_finish tells whether the user has done it.
     */
    public static class ListBean {
        private int id;
        private String survey_name;
        private String pic;
        /**
         * is_finish is a boolean that defaults to false, and it is read through is_finish() rather
         * than a get-prefixed getter.
         */
        private boolean is_finish;
        /**
         * survey_type is an int with no range check here.
         */
        private int survey_type;

        public int getId() {
            return id;
        }

        public String getSurvey_name() {
            return survey_name;
        }

        public String getPic() {
            return pic;
        }

        public boolean is_finish() {
            return is_finish;
        }

        public void setIs_finish(boolean is_finish) {
            this.is_finish = is_finish;
        }

        public int getSurvey_type() {
            return survey_type;
        }
    }
}
