package com.lordevia.careplan.bean;

/**
 * Reply of updateInfo; callers only read the wrapper's code and msg.
 */
public class ResponseUpdateInfo {
}
