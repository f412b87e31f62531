/*
 * Holds one page of survey types; each ListBean pairs a type's survey count with the user's
 * finished count, and only the finished count can be changed after creation.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A page of survey types.
 */
public class ResponseSurveyType {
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
     * One survey type with its survey count and the user's finished count.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String pic;
        private int sum_survey;
        /**
         * Nothing keeps finish_num at or below sum_survey; with sum_survey 5 and finish_num 2, a
         * call to setFinish_num(7) is stored as is.
         */
        private int finish_num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getSum_survey() {
            return sum_survey;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }
    }
}
