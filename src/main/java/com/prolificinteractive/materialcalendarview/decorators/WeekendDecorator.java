/*
 * Gives Saturday and Sunday cells a tinted background. shouldDecorate copies each day into a
 * Calendar to read its weekday, and decorate sets one Drawable, built once in the constructor, as
 * the background of every matching day.
 */
package com.prolificinteractive.materialcalendarview.decorators;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Simple decorator to make weekends stand out a bit
 */
public class WeekendDecorator implements DayViewDecorator {

	/**
	 * Reused by every shouldDecorate call rather than allocated per day.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private final Drawable drawable;

	public WeekendDecorator() {
		this.drawable = createWeekendDrawable();
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		day.copyTo(calendar);
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.setBackgroundDrawable(drawable);
	}

	private static Drawable createWeekendDrawable() {
		int color = Color.parseColor("#228BC34A");
		// Eight zero corner radii with no inset give plain square corners; the fill color comes
		// from the shader factory, not from the drawable's paint color.
		RoundRectShape rectShape = new RoundRectShape(
				new float[] { 0, 0, 0, 0, 0, 0, 0, 0 }, null, null);
		ShapeDrawable drawable = new ShapeDrawable(rectShape);
		drawable.setShaderFactory(new GradientShaderFactory(color));
		return drawable;
	}

}
