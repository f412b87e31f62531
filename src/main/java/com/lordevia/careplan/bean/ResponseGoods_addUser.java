package com.lordevia.careplan.bean;

/**
 * Reply of goods_useraddUser; callers only read the wrapper's code and msg.
 */
public class ResponseGoods_addUser {
}
