package com.lordevia.careplan.bean;

/**
 * Reply of updateContent; callers only read the wrapper's code and msg.
 */
public class ResponseUPdateContent {
}
