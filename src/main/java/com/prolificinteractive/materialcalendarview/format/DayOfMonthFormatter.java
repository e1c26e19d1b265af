/*
 * Turns a CalendarDay into the label shown in its cell by formatting its Date with a DateFormat.
 * The default pattern "d" gives the day of month with no leading zero, so the 5th of a month
 * becomes "5".
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format day's using {@link SimpleDateFormat}
 */
public class DayOfMonthFormatter implements DayFormatter {

    private final DateFormat formatter;

    public DayOfMonthFormatter() {
        // The default locale is read once, when the formatter is built.
        this.formatter = new SimpleDateFormat("d", Locale.getDefault());
    }

    public DayOfMonthFormatter(DateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
