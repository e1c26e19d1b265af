/*
 * Runs when the calendar widget shows a new month. It sets GymHouseCalendarActivity's startDate to
 * the date the widget reports and endDate to one month later. It reaches the activity through the
 * handler's owner field and uses the activity's calendar field as scratch.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.Date;

class MonthChangedListener implements OnMonthChangedListener {

    final CalendarInitHandler owner;

    MonthChangedListener(CalendarInitHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        Date time = date.getDate();
        owner.owner.calendar.setTime(time);
        // Calendar.add keeps the day of month where that day exists in the next month and clamps
        // it otherwise, so the 31st becomes the 30th of a 30-day month.
        owner.owner.calendar.add(Calendar.MONTH, 1);
        Date endDate = owner.owner.calendar.getTime();
        owner.owner.startDate = time;
        owner.owner.endDate = endDate;
    }
}
