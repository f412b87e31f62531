/*
 * Read-only profile of one member, filled by Gson from the backend reply. It holds identity and
 * body data, a set of counters, a nested relation record and two picture lists. Field names are
 * the JSON keys themselves, because the default Gson from GsonConverterFactory maps by field name,
 * so renaming a field breaks parsing of that key.
 */
package com.lordevia.careplan.bean;

import java.util.List;

/**
 * A member's profile, counters and, for a family member, the relation to the user.
 */
public class MemberDetails {
    /**
     * Any number the JSON omits stays 0 and any object stays null, so a 0 here cannot be told
     * apart from a missing value.
     */
    private int id;
    private String nickname;
    private String head_pic;
    private String desc;
    private int sex;
    private int height;
    private int weight;
    private String city;
    private String medical_history;
    /**
     * Kept as the raw string from the server; nothing here parses or checks it as a date.
     */
    private String birthday;
    /**
     * An int, not a boolean, so the reply must send a number for this key; Gson would fail on true
     * or false here.
     */
    private int is_attention;
    /**
     * These counters are plain ints copied from the reply; nothing here recomputes them or keeps
     * them in step with the lists below.
     */
    private int my_dynamic;
    private int family;
    private int my_attention;
    private int attention_my;
    private int my_plan_doing;
    private int my_plan_complete;
    private int my_share_plan;
    private int newsNum;
    /**
     * This stays null whenever the reply has no family_relation object, so callers must test it
     * before reading any of its getters.
     */
    private FamilyRelationBean family_relation;
    /**
     * This can be null or empty when the reply omits the key or sends no pictures.
     */
    private List<ResponseCollectionPic> collectionPic;
    private List<ResponsedynamicPics> dynamic_pics;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getDesc() {
        return desc;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getCity() {
        return city;
    }

    public String getMedical_history() {
        return medical_history;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public int getMy_dynamic() {
        return my_dynamic;
    }

    public int getFamily() {
        return family;
    }

    public int getMy_attention() {
        return my_attention;
    }

    public int getAttention_my() {
        return attention_my;
    }

    public int getMy_plan_doing() {
        return my_plan_doing;
    }

    public int getMy_plan_complete() {
        return my_plan_complete;
    }

    public int getMy_share_plan() {
        return my_share_plan;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public FamilyRelationBean getFamily_relation() {
        return family_relation;
    }

    public List<ResponseCollectionPic> getCollectionPic() {
        return collectionPic;
    }

    public List<ResponsedynamicPics> getDynamic_pics() {
        return dynamic_pics;
    }

    /**
     * Nested object for family_relation. Its id, r_id, r_name and r_pic are returned exactly as
     * sent, with the same 0 and null defaults.
     */
    public static class FamilyRelationBean {
        private int id;
        private int r_id;
        private String r_name;
        private String r_pic;

        public int getId() {
            return id;
        }

        public int getR_id() {
            return r_id;
        }

        public String getR_name() {
            return r_name;
        }

        public String getR_pic() {
            return r_pic;
        }
    }
}
