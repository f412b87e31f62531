/*
 * Turns a plan's date and time fields into display strings. Each method reads either a
 * ResponsePlanContent or a PlanListBean. For a ResponsePlanContent, the dates come from the first
 * entry of its time list and the time values come from every entry. The methods are static and
 * keep no state, and those taking a ResponsePlanContent return null when its time list is null or
 * empty.
 */
package com.lordevia.careplan.ui.plan;

import android.text.TextUtils;

import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponsePlanContent;

/**
 * 计划时间辅助类
 */
public class PlanDateHelper {

    public static String getBeginEndDateAndTime(ResponsePlanContent item) {
        if (item.getTime() != null
                && item.getTime().size() > 0) {
            String beginDate = item
                    .getTime().get(0).getBegin_date();
            // Cuts off the first five characters and then turns dashes into slashes, so a value
            // shaped like yyyy-MM-dd becomes MM/dd. The value must have at least five characters,
            // or substring throws.
            beginDate = beginDate.substring(5, beginDate.length()).replace("-", "/");
            // The end date is run through replace before the cut; replace keeps the length, so the
            // result matches the begin date's handling.
            String endDate = item.getTime().get(0)
                    .getEnd_date().replace("-", "/");
            endDate = endDate.substring(5, endDate.length());
            StringBuffer sb = new StringBuffer();
            for (ResponsePlanContent.TimeBean timeBean : item.getTime()) {
                sb.append(timeBean.getTime());//添加多个时间
                sb.append(",");
            }
            // Removes the comma after the last time; the list is non-empty here, so at least one
            // comma was appended. Times 08:00 and 12:00 give "08:00,12:00", and the whole result
            // reads "MM/dd-MM/dd\n08:00,12:00".
            if (item.getTime() != null && item.getTime().size() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            String s = String.format("%s-%s\n%s", beginDate, endDate,
                    sb.toString());
            return s;
        }
        return null;
    }

    public static String getBeginEndTime(ResponsePlanContent item) {
        if (item.getTime() != null
                && item.getTime().size() > 0) {
            String beginDate = item
                    .getTime().get(0).getBegin_date();
            String endDate = item.getTime().get(0)
                    .getEnd_date();
            StringBuffer sb = new StringBuffer();
            for (ResponsePlanContent.TimeBean timeBean : item.getTime()) {
                sb.append(timeBean.getTime());//添加多个时间
                sb.append(" ");
            }
            // Returns only the time values, each followed by one space, so 08:00 and 12:00 give
            // "08:00 12:00 " with a trailing space.
            String s = String.format("%s", sb.toString());
            return s;
        }
        return null;
    }

    public static String getBeginEndDate(ResponsePlanContent item) {
        if (item.getTime() != null
                && item.getTime().size() > 0) {
            return getBeginEndDate(item.getTime().get(0));
        }
        return null;
    }

    public static String getBeginEndDate(ResponsePlanContent.TimeBean item) {
        String beginDate = item.getBegin_date();
        String endDate = item.getEnd_date();
        String s = String.format("%s-%s", beginDate, endDate);
        return s;
    }

    public static String getBeginEndDate(PlanListBean planListBean) {
        String beginDate = planListBean.getBegin_date();
        String endDate = planListBean.getEnd_date();
        // The begin_date and end_date fields take priority; begin and end are used only when those
        // are null or empty. A value that is still null after the fallback prints as "null" in the
        // formatted result.
        if (TextUtils.isEmpty(beginDate))
            beginDate = planListBean.getBegin();
        if (TextUtils.isEmpty(endDate))
            endDate = planListBean.getEnd();
        if (!TextUtils.isEmpty(beginDate))
            beginDate = beginDate.replace("-", "/");
        if (!TextUtils.isEmpty(endDate))
            endDate = endDate.replace("-", "/");
        String s = String.format("%s - %s", beginDate, endDate);
        return s;
    }

    public static String getTimes(ResponsePlanContent item) {
        if (item.getTime() != null
                && item.getTime().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (ResponsePlanContent.TimeBean timeBean : item.getTime()) {
                sb.append(timeBean.getTime());//添加多个时间
                sb.append(" ");
            }
            return sb.toString();
        }
        return null;
    }
}
