package com.jx.app.gym.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具: 格式化、解析、比较, 以及周的起止日期(周一为一周的第一天)。
 */
public class DateUtils {

	/** A null date gives "". */
	public static String formatWithPattern(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/** Returns null when the text does not match the pattern. */
	public static Date parseWithPattern(String pattern, String text) {
		try {
			return text == null ? null : new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/** -1, 0 or 1 as the first date is before, equal to or after the second. */
	public static int compareDates(Date first, Date second) {
		return Long.signum(first.getTime() - second.getTime());
	}

	/** Strict check that the whole text is a date in the pattern. */
	public static boolean isValidDate(String text, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			return text != null && format.format(format.parse(text)).equals(text);
		} catch (ParseException e) {
			return false;
		}
	}

	/** e.g. ("2016-03-05", "yyyy-MM-dd", "yyyy/MM/dd") gives "2016/03/05"; unparsable text gives "". */
	public static String convertDateString(String text, String fromPattern, String toPattern) {
		return formatWithPattern(parseWithPattern(fromPattern, text), toPattern);
	}

	/** 发布时间: 刚刚, N分钟前, N小时前, N天前, 30天以上为 yyyy-MM-dd。 */
	public static String formatRelativeTime(Date date) {
		if (date == null) {
			return "";
		}
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return formatWithPattern(date, "yyyy-MM-dd");
	}

	public static Date daysFromNow(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static int getWeekOfYear(Date date) {
		Calendar calendar = weekCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	/** Monday of the week. */
	public static Date startOfWeekOfYear(int year, int week) {
		return dayOfWeek(year, week, Calendar.MONDAY);
	}

	/** Sunday of the week. */
	public static Date endOfWeekOfYear(int year, int week) {
		return dayOfWeek(year, week, Calendar.SUNDAY);
	}

	private static Date dayOfWeek(int year, int week, int day) {
		Calendar calendar = weekCalendar();
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.WEEK_OF_YEAR, week);
		calendar.set(Calendar.DAY_OF_WEEK, day);
		return calendar.getTime();
	}

	private static Calendar weekCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		return calendar;
	}
}
