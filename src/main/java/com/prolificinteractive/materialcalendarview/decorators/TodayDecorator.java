/*
 * Picks out a single day, today by default, and draws its label bold at 1.4 times the normal text
 * size. The day is read once at construction and stays fixed until setToday replaces it.
 */
package com.prolificinteractive.materialcalendarview.decorators;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Highlight today
 */
public class TodayDecorator implements DayViewDecorator {

	private CalendarDay today;

	public TodayDecorator() {
		today = CalendarDay.today();
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return today!=null && day.equals(today);
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.addSpan(new StyleSpan(Typeface.BOLD));
		view.addSpan(new RelativeSizeSpan(1.4f));
	}

	public void setToday(Date date) {
		today = CalendarDay.from(date);
	}
}
