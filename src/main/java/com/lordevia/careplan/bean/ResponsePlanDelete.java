package com.lordevia.careplan.bean;

/**
 * Reply of planDelete and deleteContent; callers only read the wrapper's code and msg.
 */
public class ResponsePlanDelete {
}
