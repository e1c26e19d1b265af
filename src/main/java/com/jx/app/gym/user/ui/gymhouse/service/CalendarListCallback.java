/*
 * Turns a loaded list of gym-house calendar entries for one week into the booking screen: the
 * title month, the week header and the appointment grid. The grid is anchored on the earliest
 * entry's start time and sized by the activity's time-period count. When the week has no entries,
 * it falls back to 09:00 on the week's start day with twelve periods and shows a toast. The
 * progress dialog is dismissed on both success and failure.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.Date;

class CalendarListCallback implements BaseRequestTask.DataObserver {

    final AppointToGymHouseActivity activity;

    CalendarListCallback(AppointToGymHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinishObserver(Object o) {
        handleCalendarList((GetCalendarListResponse) o);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMsg) {

        activity.disMissProgressDialog();
    }

    /**
     * Fills the week header and the booking grid from the loaded calendar entries.
     */
    public void handleCalendarList(GetCalendarListResponse response) {

        activity.disMissProgressDialog();

        Log.d("temp", "#######GetCalendarListResponse result.getList().size()########"
                + response.getList().size());

        Date date = new Date();
        // The default of 12 periods survives only when the list is empty.
        long offsetCount = 12;
        if (response.getList().size() > 0) {
            offsetCount = activity.getTimePeriodCount(response.getList());
            date = ((Calendar) response.getList().get(0)).getStartTime();
            // A linear scan for the earliest start, so the entries need not be sorted; starts of
            // 10:00, 08:30 and 09:00 leave date at 08:30.
            for (int i = 0; i < response.getList().size(); i++) {
                if (((Calendar) response.getList().get(i)).getStartTime().getTime() < date.getTime()) {
                    date = ((Calendar) response.getList().get(i)).getStartTime();
                }
            }

        } else {
            // Keeps only the day of the week start and appends 09:00, so the empty grid is
            // anchored at 09:00 that day whatever hour the week started at.
            date = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", DateUtils.formatWithPattern(activity.weekStartTime,
                    "yyyy/MM/dd") + " 09:00");
            ViewInject.toast("亲，暂时未开放该周预约哦！");

        }

        // The month comes from the week start, not from the entries, so a week spanning two months
        // shows the first.
        String monthStr = "预约到店(" + DateUtils.formatWithPattern(activity.weekStartTime, "MM月") + ")";
        activity.titleBar.setTitleText(monthStr);

        // The header adapter gets the activity's week listener so that it can report week changes
        // back.
        activity.headerGridView.setAdapter(new DayAdapter(activity, activity.weekChangeListener, activity.weekStartTime));
        // 数据适配器
        Log.d("temp", "##########offsetCount############" + offsetCount);
        activity.dayGridView.setAdapter(new AppointmentAdapter(activity, date, offsetCount, response.getList()));
    }

}
