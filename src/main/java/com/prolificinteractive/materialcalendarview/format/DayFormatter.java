package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Interface used by widget to display a day in the calendar
 */
public interface DayFormatter {

	/**
	 * Default formatter, returns the day of month of the given {@linkplain CalendarDay}
	 */
	DayFormatter DEFAULT = new DayOfMonthFormatter();

	/**
	 * Determines what to show for the day.
	 *
	 * @param day
	 *            The day being bound.
	 * @return What to show the user.
	 */
	String format(CalendarDay day);

}
