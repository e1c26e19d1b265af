package com.jx.app.gym.thirdwidget.timepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日(可选时分)滚轮, 加在传入的 timepicker 布局里。月份与 Calendar 一样从 0 开始传入。
 */
public class TimePickerWheel implements NumberPicker.OnValueChangeListener {

	private static int minYear = 1900;
	private static final int MAX_YEAR = 2100;
	/** Set by the callers from the screen size. */
	public int screenHeight;
	private final boolean hasTime;
	private final NumberPicker year, month, day, hour, minute;

	public TimePickerWheel(View view, boolean hasTime) {
		this.hasTime = hasTime;
		LinearLayout row = new LinearLayout(view.getContext());
		row.setGravity(Gravity.CENTER);
		year = wheel(row, minYear, MAX_YEAR);
		// The month wheel shows 1-12, one more than the Calendar-style month passed to setDate().
		month = wheel(row, 1, 12);
		day = wheel(row, 1, 31);
		hour = hasTime ? wheel(row, 0, 23) : null;
		minute = hasTime ? wheel(row, 0, 59) : null;
		year.setOnValueChangedListener(this);
		// Only a year or month change can alter the number of days, so day, hour and minute need
		// no listener.
		month.setOnValueChangedListener(this);
		((ViewGroup) view).addView(row);
	}

	/** Applies to pickers built afterwards. */
	public static void setMinYear(int year) {
		minYear = year;
	}

	private static NumberPicker wheel(LinearLayout row, int min, int max) {
		Context context = row.getContext();
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		// Stops the picker's inner text field from taking focus, so a tap does not open the
		// keyboard.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		row.addView(picker);
		return picker;
	}

	/** Keeps the day wheel within the days of the chosen month. */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Calendar months start at 0, so the wheel's value is shifted back. February 2024 gives 29
		// days and February 2023 gives 28.
		calendar.set(year.getValue(), month.getValue() - 1, 1);
		// NumberPicker lowers a day above the new maximum to that maximum.
		day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public void setDate(int y, int m, int d) {
		year.setValue(y);
		month.setValue(m + 1);
		// Narrows the day range for the new month before the day is set.
		onValueChange(month, 0, 0);
		day.setValue(d);
	}

	/** Hour and minute are ignored on a date-only wheel. */
	public void setDate(int y, int m, int d, int h, int min) {
		setDate(y, m, d);
		if (hasTime) {
			hour.setValue(h);
			minute.setValue(min);
		}
	}

	/** "yyyy-MM-dd", followed by " HH:mm" on a wheel with time. */
	public String getTime() {
		String date = String.format(Locale.US, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
		// The month here is 1-based. setDate(2024, 2, 5, 9, 7) gives "2024-03-05 09:07".
		return hasTime ? date + String.format(Locale.US, " %02d:%02d", hour.getValue(), minute.getValue()) : date;
	}
}
