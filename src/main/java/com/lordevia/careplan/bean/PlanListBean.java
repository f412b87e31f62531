/*
 * Plan model shared by the lists and the plan screens. Because it is also stored as JSON, each
 * field takes part both in parsing server replies and in the saved copy. Most fields are
 * read-only. The title, description, dates, is_remind, is_share, comment_num, member and
 * selectedFamilyList have setters, so a screen can change a plan object in place.
 * editableForPublicState turns the int is_share into a boolean.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A plan as the lists and the plan screens show it; also kept in the prefs as JSON.
 * selectedFamilyList holds the family members picked on the client.
 */
public class PlanListBean {
    private int id;
    private String title;
    private String desc;
    private String pic;
    /**
     * begin/end and begin_date/end_date are four separate strings, each with its own setter.
     * Nothing here keeps the two pairs in step, so a caller changing a date must set every field
     * it relies on.
     */
    private String begin;
    private String end;
    private String begin_date;
    private String end_date;
    /**
     * The is_ flags are ints and need numbers in the JSON. A missing key reads as 0.
     */
    private int is_remind;
    private int is_share;
    private int is_charge;
    private int is_test;
    private int pdf_num;
    private int follow_num;
    private int comment_num;
    /**
     * These are real booleans, unlike the is_ int flags, so the JSON must carry true or false for
     * these keys.
     */
    private boolean mine;
    private boolean need_request;
    private MemberBean member;
    private List<PlanGoods> planGoodsList;
    /**
     * Because the whole bean is stored as JSON, the picked members, including each one's checked
     * flag, are saved and restored with the plan.
     */
    private List<ResponseFamilyMemberItem> selectedFamilyList;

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

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public int getIs_test() {
        return is_test;
    }

    public int getPdf_num() {
        return pdf_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isNeed_request() {
        return need_request;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<PlanGoods> getPlanGoodsList() {
        return planGoodsList;
    }

    public List<ResponseFamilyMemberItem> getSelectedFamilyList() {
        return selectedFamilyList;
    }

    /**
     * Keeps the given list reference as it is, so later changes to that list by the caller also
     * show here.
     */
    public void setSelectedFamilyList(List<ResponseFamilyMemberItem> selectedFamilyList) {
        this.selectedFamilyList = selectedFamilyList;
    }

    /**
     * True only when is_share is exactly 1.
     */
    public boolean editableForPublicState() {
        // For example, is_share 1 gives true, while 0, 2 or a missing key (read as 0) gives false.
        return is_share == 1;
    }

    /**
     * Owner of the plan. is_attention is the only field here with a setter, so a follow change can
     * be written onto this nested object.
     */
    public static class MemberBean {
        private int id;
        private String nickname;
        private String head_pic;
        private int is_attention;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
