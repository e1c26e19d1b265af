/*
 * Marks a fixed set of calendar days with a badge. The constructor copies the given dates into a
 * hash set, shouldDecorate answers membership for each day the calendar binds, and decorate adds a
 * BadgeSpan to every matching day.
 */
package com.prolificinteractive.materialcalendarview.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.BadgeSpan;

import java.util.Collection;
import java.util.HashSet;

public class CollectionDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> days;

    public CollectionDecorator(int color,Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet gives constant-time lookups and drops duplicate dates, so later
        // changes to the caller's collection do not affect which days are marked.
        days = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The badge count is fixed at 5 for every matched day, so BadgeSpan draws the text "5".
        view.addSpan(new BadgeSpan(5));
    }
}
