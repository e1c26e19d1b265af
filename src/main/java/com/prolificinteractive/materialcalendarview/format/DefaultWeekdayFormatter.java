/*
 * Produces weekday header labels by setting a Calendar's DAY_OF_WEEK field and asking it for the
 * short display name in the default locale.
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wrapper class to provide a weekday title using {@link Calendar}
 */
public class DefaultWeekdayFormatter implements WeekdayFormatter {

	private final Calendar calendar;

	public DefaultWeekdayFormatter(Calendar calendar) {
		this.calendar = calendar;
	}

	public DefaultWeekdayFormatter() {
		this(CalendarUtils.getInstance());
	}

	@Override
	public CharSequence getWeekdayName(int dayOfWeek) {
		// The Calendar is changed on every call; for example Calendar.MONDAY gives "Mon" under an
		// English default locale, and the locale is read per call, not fixed at construction.
		calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
	}
}
