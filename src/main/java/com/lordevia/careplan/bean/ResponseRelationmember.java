package com.lordevia.careplan.bean;

/**
 * One item of relationmemberList; no caller reads its fields.
 */
public class ResponseRelationmember {
}
