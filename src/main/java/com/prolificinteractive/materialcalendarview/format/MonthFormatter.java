/*
 * Builds the month title by formatting a CalendarDay's Date with a DateFormat; the default pattern
 * "MMMM" yields the full month name, for example "March" under an English locale.
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formatter for the month
 */
public class MonthFormatter implements TitleFormatter {

    private final DateFormat formatter;

    public MonthFormatter() {
        // The default locale is captured once, when the formatter is built.
        this.formatter = new SimpleDateFormat("MMMM", Locale.getDefault());
    }

    public MonthFormatter(DateFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
