package com.lordevia.careplan.bean;

/**
 * Reply of follow (adding a plan to my plans); callers only read the wrapper's code and msg.
 */
public class ResponseFollow {
}
