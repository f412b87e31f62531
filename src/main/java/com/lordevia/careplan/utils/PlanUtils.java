/*
 * Counts the days of a plan from a begin date string and an end date string, including both ends,
 * and formats the count into a Chinese label. Empty input gives a count of 0.
 */
package com.lordevia.careplan.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlanUtils {
    public static String getBeginEndDays(String begin, String end) {
        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end))
            return "计划时长 0 天";
        // The first three digit runs are taken as year, month and day, each run matching four
        // digits or else two. For "2024-03-01" the runs are 2024, 03 and 01. A string with fewer
        // runs makes group throw IllegalStateException.
        Pattern pNianYueRi = Pattern.compile("[\\d]{4}|\\d{2}");
        Matcher mNianYueRi = pNianYueRi.matcher(begin);
        mNianYueRi.find();
        String ny = mNianYueRi.group();
        mNianYueRi.find();
        String yue = mNianYueRi.group();
        mNianYueRi.find();
        String ri = mNianYueRi.group();

        mNianYueRi = pNianYueRi.matcher(end);
        mNianYueRi.find();
        String neny = mNianYueRi.group();
        mNianYueRi.find();
        String yuee = mNianYueRi.group();
        mNianYueRi.find();
        String rii = mNianYueRi.group();

        // Both Calendars keep the current time of day, so only the date fields differ, apart from
        // the few milliseconds between the two calls.
        Calendar d1 = Calendar.getInstance();
        d1.set(Calendar.YEAR, Integer.parseInt(ny));
        d1.set(Calendar.MONTH, Integer.parseInt(yue) - 1);
        d1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ri));

        Calendar d2 = Calendar.getInstance();
        d2.set(Calendar.YEAR, Integer.parseInt(neny));
        d2.set(Calendar.MONTH, Integer.parseInt(yuee) - 1);
        d2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(rii));

        long endMillis = d2.getTimeInMillis();
        long startMillis = d1.getTimeInMillis();
        // Adds 1 so both ends count. Begin 2024-03-01 and end 2024-03-03 are 2 days apart in
        // milliseconds, giving 3, and equal dates give 1.
        int day = (int) ((endMillis - startMillis) / 1000 / 60 / 60 / 24 + 1);
        return "计划时长 " + day + " 天";
    }
}
