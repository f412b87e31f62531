/*
 * Models one plan content item that screens can edit in place: title, desc, is_remind, the time
 * list and both member lists have setters, while id and pic stay read-only. Its TimeBean entries
 * are Serializable, so one time entry can be passed on by itself while the outer item is not.
 */
package com.lordevia.careplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One content item of a plan, with its times and the members who do and who watch it.
 */
public class ResponsePlanContent {
    private int id;
    private String title;
    private String desc;
    private String pic;
    /**
     * is_remind is an int flag, and setIs_remind stores any value without checking it against a
     * range.
     */
    private int is_remind;
    /**
     * The three lists start null, and their setters replace the reference without copying, so a
     * list passed in stays shared with the caller and later edits to it show here.
     */
    private List<TimeBean> time;
    private List<ResponseFamilyMemberItem> remind_member;
    private List<ResponseFamilyMemberItem> complete_member;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public List<ResponseFamilyMemberItem> getRemind_member() {
        return remind_member;
    }

    public void setRemind_member(List<ResponseFamilyMemberItem> remind_member) {
        this.remind_member = remind_member;
    }

    public List<ResponseFamilyMemberItem> getComplete_member() {
        return complete_member;
    }

    public void setComplete_member(List<ResponseFamilyMemberItem> complete_member) {
        this.complete_member = complete_member;
    }

    /**
     * One remind time of a content item: date range and "HH:mm"; it is handed to the date screen.
     */
    public static class TimeBean implements Serializable {
        /**
         * id and p_id have setters but no getters in this class; Serializable is declared without
         * a serialVersionUID, so the runtime derives one from the class shape and adding or
         * renaming a field makes earlier serialized copies unreadable.
         */
        private int id;
        private int p_id;
        private String begin_date;
        private String end_date;
        private String time;

        public void setId(int id) {
            this.id = id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
