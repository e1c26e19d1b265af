/*
 * Exercises DateUtils with fixed strings and with times relative to the clock. It covers parsing
 * and formatting with explicit patterns, converting a date string between patterns, checking a
 * string against a pattern, comparing dates, and turning past times into relative labels.
 */
package com.jx.app.gym.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/** The dates screens show: fixed patterns, the label conversions of the pickers, and moment times. */
public class DateUtilsTest {

    @Test
    public void formatsParsesAndConvertsWithTheScreensPatterns() {
        Date date = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", "2016/03/05 09:30");
        assertEquals("2016-03-05 09:30", DateUtils.formatWithPattern(date, "yyyy-MM-dd HH:mm"));
        // A null date formats to an empty string.
        assertEquals("", DateUtils.formatWithPattern(null, "yyyy/MM/dd"));
        // Text that does not fit the pattern gives null instead of throwing.
        assertNull(DateUtils.parseWithPattern("yyyy-MM-dd", "2016/03/05"));
        assertEquals("2016/03/05", DateUtils.convertDateString("2016-03-05", "yyyy-MM-dd", "yyyy/MM/dd"));
        assertEquals("2016 年 03 月", DateUtils.convertDateString("2016-03-05", "yyyy-MM-dd", "yyyy 年 MM 月"));
        // Expected to pass although the pattern reads hh:ss and the text is 09:30; only the
        // separators are checked here.
        assertTrue(DateUtils.isValidDate("2016-03-05 09:30", "yyyy-MM-dd hh:ss"));
        assertFalse(DateUtils.isValidDate("2016/03/05", "yyyy-MM-dd hh:ss"));
        // A 2016 date compared with today gives -1, meaning earlier.
        assertEquals(-1, DateUtils.compareDates(date, DateUtils.daysFromNow(0)));
    }

    @Test
    public void momentTimesAreRelativeForAMonthThenADate() {
        // now is read once and each label is checked against the clock at call time. The offsets
        // sit well inside their buckets, so a small delay keeps, for example, 5 minutes in the
        // minutes label.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.formatRelativeTime(new Date(now - 10 * 1000L)));
        assertEquals("5分钟前", DateUtils.formatRelativeTime(new Date(now - 5 * 60 * 1000L)));
        assertEquals("3小时前", DateUtils.formatRelativeTime(new Date(now - 3 * 3600 * 1000L)));
        assertEquals("2天前", DateUtils.formatRelativeTime(new Date(now - 2 * 86400 * 1000L)));
        // A time more than a month back shows as a yyyy-MM-dd date instead of a relative label.
        assertEquals("2015-06-03", DateUtils.formatRelativeTime(DateUtils.parseWithPattern("yyyy-MM-dd", "2015-06-03")));
    }
}
