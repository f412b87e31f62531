/*
 * Formats and compares epoch-millisecond times and date strings for display, mostly with
 * SimpleDateFormat in the default locale and against the device clock. Relative labels come from
 * subtracting a stamp from System.currentTimeMillis and bucketing the gap by seconds, minutes,
 * hours or days, falling back to a full date once the gap grows large. String inputs are parsed
 * first and then handed to the long-based methods, so the overloads chain from text to Date to
 * formatted text. All methods are static and build a fresh formatter per call; the one shared
 * field, yearCalen, is rewritten by progressDate.
 */
package com.lordevia.careplan.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String TAG = "TimeUtil";
    /**
     * Full date with year, month and day suffixes, used when a stamp is too old or too far off for
     * a relative label.
     */
    public static final String DATE_FORMAT = "yyyy年MM月dd日";
    public static final String DATE_FORMAT2 = "yyyy-MM-dd";

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT2 = "yyyy-MM-dd HH:mm";

    /**
     * Written by progressDate on every call with the current calendar year and read back within
     * that same call; as a static field it is shared by all callers.
     */
    private static int yearCalen;

    public static final int TIME_ERROR = -1;
    /**
     * Codes returned by betweenTime for where curTime falls against the two bounds.
     */
    public static final int TIME_BEFORE = 1;
    public static final int TIME_ING = 2;
    public static final int TIME_AFTER = 3;

    public static String getCurrentTimeSecond() {
        // The pattern puts two spaces between date and time, so this output differs from
        // TIME_FORMAT.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Turns a formatted date string into a relative label by parsing with the given pattern and
     * then delegating to convertTime(long). A ParseException leaves the input string as the
     * result; an IllegalArgumentException thrown inside the try gives null.
     */
    public static String convertTime(String timeFormat, String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        try {
            Date date = sdf.parse(timestamp);
            timestamp = convertTime(date.getTime());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            timestamp = null;
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return timestamp;
    }

    /**
     * Formats a raw millisecond stamp with the caller's pattern. The catch covers only formatting
     * and then returns the empty string; the formatter is built before the try.
     */
    public static String convertTime(String timeFormat, long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String s = "";
        try {
            Date date = new Date();
            date.setTime(timestamp);
            s = sdf.format(date);
        } catch (IllegalArgumentException e) {

            Log.e(TAG, e.getMessage());
        }
        return s;
    }

    /**
     * Age of a past stamp as a relative label, bucketed by the gap in whole seconds: up to 60 s is
     * 'just now', below an hour counts minutes, below a day counts hours, below 30 days counts
     * days. E.g. 150 s gives 150/60 = 2 minutes, 7,200 s gives 2 hours. A future stamp gives a
     * negative gap and lands in the first bucket.
     */
    public static String convertTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long betWeenSeconds = (currentTime - timestamp) / 1000;
        String timeStr = null;
        if (betWeenSeconds <= 60) {
            timeStr = "刚刚";
        } else if (betWeenSeconds < 3600) {
            timeStr = betWeenSeconds / 60 == 0 ? 1 + "分钟前" : betWeenSeconds / 60 + "分钟前";
        } else if (betWeenSeconds < 86400) {
            timeStr = betWeenSeconds / 60 * 60 == 0 ? 1 + "小时前" : betWeenSeconds / 3600 + "小时前";
        } else if (betWeenSeconds < 30 * 24 * 60 * 60) {
            timeStr = betWeenSeconds / 24 * 60 * 60 == 0 ? 1 + "天前" : betWeenSeconds / (24 * 60 * 60) + "天前";
        } else {
            // Thirty days or older: show the calendar date in DATE_FORMAT instead.
            Date date = new Date();
            date.setTime(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            timeStr = sdf.format(date);
        }
        return timeStr;
    }

    /**
     * Mirror of convertTime(long) for future stamps: the gap is stamp minus now and labels carry
     * an 'after' suffix. A past stamp, or one 60 s or less ahead, yields the same 'just now' text.
     */
    public static String convertEndTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long betWeenSeconds = (timestamp - currentTime) / 1000;
        String timeStr = null;
        if (betWeenSeconds <= 60) {
            timeStr = "刚刚";
        } else if (betWeenSeconds < 3600) {
            timeStr = betWeenSeconds / 60 == 0 ? 1 + "分钟后" : betWeenSeconds / 60 + "分钟后";
        } else if (betWeenSeconds < 86400) {
            timeStr = betWeenSeconds / 60 * 60 == 0 ? 1 + "小时后" : betWeenSeconds / 3600 + "小时后";
        } else if (betWeenSeconds < 30 * 24 * 60 * 60) {
            timeStr = betWeenSeconds / 24 * 60 * 60 == 0 ? 1 + "天后" : betWeenSeconds / (24 * 60 * 60) + "天后";
        } else if (betWeenSeconds < 30 * 24 * 60 * 60 * 12) {
            timeStr = betWeenSeconds / 30 * 24 * 60 * 60 == 0 ? 1 + "月后" : betWeenSeconds / (30 * 24 * 60 * 60) + "月后";
        } else if (betWeenSeconds < 30 * 24 * 60 * 60 * 6 * 2) {
            timeStr = betWeenSeconds / 12 * 30 * 24 * 60 * 60 == 0 ? 1 + "年后" : betWeenSeconds / (30 * 12 * 24 * 60 * 60) + "年后";
        } else {
            // At 360 days (31,104,000 s) or more the date itself is shown.
            Date date = new Date();
            date.setTime(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            timeStr = sdf.format(date);
        }
        return timeStr;
    }

    /**
     * Default full timestamp; the overloads funnel a long into a Date and then format it with a
     * fresh formatter.
     */
    public static String convertToTime(long longTime) {
        return convertToTime(TIME_FORMAT, longTime);
    }

    public static String convertToTime(String timeformat, long longTime) {
        Date date = new Date(longTime);
        return convertToTime(timeformat, date);
    }

    public static String convertToTime(String timeformat, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeformat, Locale.getDefault());
        return sdf.format(date);
    }

    public static String convertToTime(String timeformat, Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeformat, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String convertToDate(long longTime) {
        return convertToTime(DATE_FORMAT, longTime);
    }

    /**
     * Parses text to epoch milliseconds with the given pattern; a parse failure is logged and
     * returns -1.
     */
    public static long covertToLong(String timeFormat, String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        long time = -1;
        try {
            Date date = sdf.parse(timestamp);
            time = date.getTime();
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return time;
    }

    /**
     * Builds a label of year, month, day, HH:mm and the weekday in brackets, in the device's time
     * zone. Calendar.MONTH is zero-based, hence month + 1; hour and minute are zero-padded by
     * hand, e.g. 9 and 5 become 09:05, while year, month and day are not padded.
     */
    public static String convertDayOfWeek(long longTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(longTime));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        int _hour = c.get(Calendar.HOUR_OF_DAY);
        String hour = _hour > 9 ? String.valueOf(_hour) : "0" + _hour;
        int _minute = c.get(Calendar.MINUTE);
        String minute = _minute > 9 ? String.valueOf(_minute) : "0" + _minute;
        String week = converToWeek(c.get(Calendar.DAY_OF_WEEK));
        return String.format(Locale.getDefault(), "%d年%d月%d日 %s:%s(%s)", year, month + 1, date, hour, minute, week);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 to SATURDAY = 7) to a Chinese weekday name; any other
     * value returns null.
     */
    private static String converToWeek(int w) {
        String week = null;
        switch (w) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * //将时间返回 <br>
     * 1、当前时间在时间1前面返回 TIME_BEFORE<br>
     * 2、当前时间在时间1和时间2之间返回 TIME_ING<br>
     * 3、当前时间在时间2后面返回 TIME_AFTER<br>
     *
     * @param curTime     当前时间
     * @param startTime 开始时间
     * @param endTime  结束时间
     */
    public static int betweenTime(long curTime, long startTime, long endTime) {

        long time1;
        long time2;
        // Swapping makes the bounds order-free: passing end before start gives the same answer.
        if (startTime > endTime) {
            time1 = endTime;
            time2 = startTime;
        } else {
            time1 = startTime;
            time2 = endTime;
        }

        // Both bounds are inclusive, so curTime equal to either one yields TIME_ING. E.g. start
        // 100, end 200: 50 gives TIME_BEFORE, 200 gives TIME_ING, 201 gives TIME_AFTER.
        if (time1 > curTime) {
            return TIME_BEFORE;
        } else if (time2 < curTime) {
            return TIME_AFTER;
        } else {
            return TIME_ING;
        }
    }

    /**
     * 获取时间差
     * @param time 需要计算的截至时间 格式：yyyy-MM-dd HH:mm:ss
     * @return 返回多少天多少小时多少分 格式：17天15小时36分11秒
     */
    public static String computeTimeDifference(String time) {
        long millisecond;
        try {
            // Parses with a fixed pattern in the default locale; a mismatch prints the stack trace
            // and returns null instead of a countdown.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = df.parse(time);
            millisecond = date.getTime();
            return computeTimeDifference(millisecond);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取时间差
     * @param time 需要计算的截至时间
     * @return 返回多少天多少小时多少分 格式：17天15小时36分11秒
     */
    public static String computeTimeDifference(long time) {
        String result = " ";
        long diff = time - System.currentTimeMillis();
        // A deadline at or before now is shown as all zeros rather than as a negative countdown.
        if(diff<=0){
            result="0天0小时0分0秒";
        }else {
            // Each unit takes the whole-unit total and subtracts what the larger units already
            // took. E.g. diff 90,061,000 ms: 1 day, 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1 minute,
            // 90061 − 86400 − 3600 − 60 = 1 second.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            result = day + "天" + hour + "小时" + min + "分" + s + "秒";
        }
        return result;
    }
    /**
     * 获取时间差
     * @param time 需要计算的截至时间（毫秒）
     * @return 如果不到一天 返回多少小时
     * 否则 返回多少天
     */
    public static String timeFormat(long time) {
        String result = " ";
        long diff = time - System.currentTimeMillis();
        if(diff<=0){
            result="0天0小时";
        }else {
            long diffHour = diff / (60 * 60 * 1000);
            long day = diff / (24 * 60 * 60 * 1000);
            // Under 24 hours the label counts hours; from 24 hours on it counts whole days, so 30
            // hours gives 1 day and the leftover 6 hours are dropped.
            if(diffHour < 24){
                result = diffHour + "小时";
            }else if(day < 30){
                result = day + "天";
            }else{
                result = day + "天";
            }
        }
        return result;
    }


    /**
     * Age label for an epoch-millisecond stamp given as text. BigDecimal accepts decimal or
     * fractional text and longValue truncates it; text that is not a number throws
     * NumberFormatException.
     */
    public static String secondToTime(String milliSecond) {
        String dateTime = "";
        if (isBlank(milliSecond)) {
            return "";
        }
        Date now = new Date();
        BigDecimal db = new BigDecimal(milliSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // DateFormat.format(Object) treats a Number as epoch milliseconds, so this is the stamp's
        // yyyy-MM-dd date, used only when the age exceeds 14 days.
        String data = format.format(db.longValue());

        // An age of zero or less matches no branch and returns "".
        long timeStamp = now.getTime() / 1000 - db.longValue() / 1000;
        long day = timeStamp / (3600 * 24);
        long hour = (timeStamp % (3600 * 24)) / 3600;
        long minute = (timeStamp % 3600) / 60;
        long second = timeStamp % 60;
        // Only the largest nonzero unit is shown: an age of 2 h 5 min gives day 0 and hour 2, so
        // the label counts 2 hours; more than 14 days shows the date instead.
        if (day > 14) {
            dateTime = data;
        } else if (day <= 14 && day > 0) {
            dateTime = String.valueOf(day) + "天前";
        } else if (hour > 0) {
            dateTime = String.valueOf(hour) + "小时前";
        } else if (minute > 0) {
            dateTime = String.valueOf(minute) + "分钟前";
        } else if (second > 0) {
            dateTime = String.valueOf(second) + "秒前";
        }
        return dateTime;
    }

    /**
     * Feed-style label for a yyyy-MM-dd HH:mm:ss string. Blank text or text shorter than 19
     * characters returns the empty string, and anything from the first '+' on is dropped before
     * parsing.
     */
    public static String progressDate(String dated) {
        String date = "";
        if (isBlank(dated) || dated.length() < 19) {
            return "";
        }
        String dateS = dated;
        if (dated.indexOf("+") == -1) {

        } else {
            dateS = dated.substring(0, dated.indexOf("+"));

        }
        new Date();
        Date timeNow = new Date();
        SimpleDateFormat myformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d_z;
        try {
            // A parse failure returns the empty string.
            d_z = myformat.parse(dateS);
        } catch (ParseException e) {

            return date;
        }

        // Date.getYear counts from 1900, so adding 1900 gives the calendar year, compared with the
        // current year below.
        int year_dated = d_z.getYear() + 1900;

        Calendar c = Calendar.getInstance();
        yearCalen = c.get(Calendar.YEAR);

        long day = 0; // 天
        long hour = 0; // 小时
        long minute = 0; // 分钟
        long second = 0; // 秒

        // Elapsed time is split into whole 24-hour blocks, not calendar days: a stamp 30 hours old
        // has day 1. A future stamp gives non-positive parts and, within the current year, ends as
        // 'just now'.
        long timeStamp = (timeNow.getTime() - d_z.getTime()) / 1000;
        day = timeStamp / (3600 * 24);
        hour = (timeStamp % (3600 * 24)) / 3600;
        minute = (timeStamp % 3600) / 60;
        second = timeStamp % 60;
        if (yearCalen == year_dated) { // 当年


            // Exactly one elapsed day shows 'yesterday' plus HH:mm; the catch formats the date
            // already parsed with the full pattern.
            if (day == 1) { // 昨天

                SimpleDateFormat myYesterday = new SimpleDateFormat("HH:mm");
                try {
                    d_z = myYesterday.parse(dateS);
                    date = "昨天 " + myYesterday.format(d_z);
                } catch (ParseException e) {
                    date = "昨天 " + myYesterday.format(d_z);
                    e.printStackTrace();
                }

            } else if (day > 1) {
                // 天数
                SimpleDateFormat myDay = new SimpleDateFormat("MM-dd HH:mm");

                // Two or more days back within the same year drops the year and shows MM-dd HH:mm.
                try {
                    d_z = myDay.parse(dateS);
                    date = myDay.format(d_z);
                } catch (ParseException e) {
                    date = myDay.format(d_z);
                    e.printStackTrace();
                }

            } else {
                // 时间
                if (hour > 0) {
                    date = String.valueOf(hour) + "小时前";
                } else {
                    //分钟
                    if (minute > 0) {
                        date = String.valueOf(minute) + "分钟前";
                    } else {
                        date = "刚刚";
                    }
                }
            }
        } else { // 不当年
            // Stamps from another year keep the full pattern with a trailing space appended.
            date = myformat.format(d_z) + " ";
        }
        return date;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whole hours of starTime minus endTime, so the result is positive when starTime is later.
     * E.g. a gap of 27 h gives day 1 and hour 3, returning 1 × 24 + 3 = 27. If either string fails
     * to parse, day and hour stay 0 and 0 is returned.
     */
    public static long getTimeDifference(String starTime, String endTime) {
        long day = 0;
        long hour = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = df.parse(starTime);
            Date date = df.parse(endTime);
            long l = now.getTime() - date.getTime();
            day = l / (24 * 60 * 60 * 1000);
            hour = (l / (60 * 60 * 1000)) - day * 24;
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (day * 24 + hour);
    }

}
