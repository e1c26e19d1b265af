package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarUtils;

/**
 * Interface used by widget to display a weekday in the calendar
 */
public interface WeekdayFormatter {


	/**
	 * Default formatter, provides {@linkplain java.util.Locale} specific week day names
	 */
	WeekdayFormatter DEFAULT = new DefaultWeekdayFormatter(CalendarUtils.getInstance());

	/**
	 * Determines what to show for the week day header
	 *
	 * @param dayOfWeek
	 *            Day of the week to format, using semantics of {@link java.util.Calendar#DAY_OF_WEEK}
	 * @return name for day of week
	 */
	CharSequence getWeekdayName(int dayOfWeek);

}
