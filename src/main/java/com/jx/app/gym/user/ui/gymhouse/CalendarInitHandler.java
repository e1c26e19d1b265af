/*
 * When a message arrives, builds the month calendar for GymHouseCalendarActivity. It stores the
 * widget in the owner's calendarView field, adds it to the owner's layout, styles it, closes the
 * owner's progress dialog and attaches a MonthChangedListener. That listener reaches the activity
 * through this handler's owner field.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.user.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

class CalendarInitHandler extends Handler {

    final GymHouseCalendarActivity owner;

    CalendarInitHandler(GymHouseCalendarActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message builds and adds a new widget, and the message contents are never read.
        owner.calendarView = new MaterialCalendarView(owner);
        owner.addCalendarLayout.addView(owner.calendarView);
        // The activity itself receives date selections, so it has to implement the date-changed
        // listener.
        owner.calendarView.setOnDateChangedListener(owner);
        owner.calendarView.setSelectionColor(owner.getResources().getColor(R.color.white));
        Drawable drawable = owner.getResources().getDrawable(R.drawable.cal_back_press);
        owner.calendarView.setLeftArrowMask(drawable);
        owner.calendarView.setRightArrowMask(owner.getResources().getDrawable(R.drawable.but_go_press));
        owner.disMissProgressDialog();
        // 监听左右按钮切换月份
        owner.calendarView.setOnMonthChangedListener(new MonthChangedListener(this));

    }
}
