/*
 * Carries no fields or behaviour; the type of an instance is its only information.
 */
package com.lordevia.careplan.ui.plan.bean;

public class EventAddPlanSuccess {//计划添加成功
    public EventAddPlanSuccess(){

    }

}
