package com.lordevia.careplan.bean;

/**
 * One goods user of the account, as listed by goods_userlist and shown by the binding screens.
 */
public class ResponseGoods_user {
    private int id;
    private String name;
    private int sex;
    private String birthday;
    private String identity_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdentity_num() {
        return identity_num;
    }
}
