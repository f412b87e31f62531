package com.lordevia.careplan.bean;

/**
 * The payload of this reply; callers read none of its fields.
 */
public class ResponseAddContent {
}
