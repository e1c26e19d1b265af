/*
 * Handles the user paging the coach calendar to another month. It computes a one-month range from
 * the shown date, stores the range on the activity and requests day flags for it.
 * CoachAppointmentReceiver later reuses the stored range to refresh after a booking.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.util.Log;

import com.jx.app.gym.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.Date;

class MonthChangeListener implements OnMonthChangedListener {

    final AppointCoachCalendarHandler handler;

    MonthChangeListener(AppointCoachCalendarHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        Date startDate = date.getDate();

        // the requested range covers one month from the shown date
        handler.activity.workCalendar.setTime(startDate);
        // workCalendar is shared state on the activity and is overwritten here; Calendar.add turns
        // the 1st into the 1st of the next month and a 31st into the last day of a shorter next
        // month.
        handler.activity.workCalendar.add(Calendar.MONTH, 1);
        Date endDate = handler.activity.workCalendar.getTime();

        Log.d("calendar", "#######date.getMonth()#############" + date.getMonth());
        Log.d("calendar", "####### DateUtils.Date2String(date.getDate(),DateUtils.DATE_LONG7)############"
                + DateUtils.formatWithPattern(date.getDate(), "yyyy/MM/dd HH:mm"));
        Log.d("calendar",
                "#######endDate############" + DateUtils.formatWithPattern(endDate, "yyyy/MM/dd HH:mm"));

        // The range is stored before the request, so a later appointment broadcast re-requests
        // this same range.
        handler.activity.startDate = startDate;
        handler.activity.endDate = endDate;
        handler.activity.requestDayFlags(startDate, endDate);
    }
}
