/*
 * Checks TimeUtil's time-text helpers against the real clock, shifting offsets by 500 ms so the
 * few milliseconds that pass before each call don't move a result across a unit boundary.
 */
package com.lordevia.careplan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /** The home screen's update reminder: stored prompt time minus now, in whole hours. */
    @Test
    public void updateReminderDifferenceCountsHoursFromTheStoredPromptTime() {
        String now = TimeUtil.getCurrentTimeSecond();
        long nowMs = TimeUtil.covertToLong(TimeUtil.TIME_FORMAT, now);
        // Stored is formatted 73 hours before now in the same format; the result is stored minus
        // now, so a past time gives a negative count.
        String stored = new SimpleDateFormat(TimeUtil.TIME_FORMAT).format(new Date(nowMs - 73 * HOUR));

        assertEquals(-73, TimeUtil.getTimeDifference(stored, now));
        // A stored time one day and three hours later gives 27.
        assertEquals(27, TimeUtil.getTimeDifference(
                "2026-01-02 03:00:00", "2026-01-01 00:00:00"));
        // a stored value that is no time ("  " after "update") gives 0
        assertEquals(0, TimeUtil.getTimeDifference("  ", now));
    }

    @Test
    public void countdownSplitsTheRemainingTime() {
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit; the extra 500 ms
        // keeps the remainder above one second.
        long ahead = System.currentTimeMillis() + 90061000L + 500;
        assertEquals("1天1小时1分1秒", TimeUtil.computeTimeDifference(ahead));
        // A time already past gives all zeros, not negative parts.
        assertEquals("0天0小时0分0秒", TimeUtil.computeTimeDifference(System.currentTimeMillis() - 1000));
        // Fifty hours shows only whole days, and under a day shows only hours; a zero argument
        // gives days and hours both.
        assertEquals("2天", TimeUtil.timeFormat(System.currentTimeMillis() + 50 * HOUR + 500));
        assertEquals("5小时", TimeUtil.timeFormat(System.currentTimeMillis() + 5 * HOUR + 500));
        assertEquals("0天0小时", TimeUtil.timeFormat(0));
    }

    @Test
    public void ageOfAnItemCountsFromItsTimestamp() {
        long now = System.currentTimeMillis();
        assertEquals("5分钟前", TimeUtil.secondToTime(String.valueOf(now - 5 * 60 * 1000L - 500)));
        assertEquals("3小时前", TimeUtil.secondToTime(String.valueOf(now - 3 * HOUR - 500)));
        // A timestamp in the future gives an empty string.
        assertEquals("", TimeUtil.secondToTime(String.valueOf(now + 1000)));
    }
}
