/*
 * Builds the month calendar on the coach appointment screen once a message arrives. It hides the
 * loading view, puts a new MaterialCalendarView into the activity's root view, wires the date and
 * month listeners, styles the selection colour and arrows, then loads the shown user's month. It
 * works directly on the activity's fields, and MonthChangeListener reaches the activity through
 * this handler.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jx.app.gym.user.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

class AppointCoachCalendarHandler extends Handler {

    final AppointCoachActivity activity;

    AppointCoachCalendarHandler(AppointCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setVisibility(View.GONE);
        // Every message creates a new view and replaces the activity's calendarView reference with
        // it.
        activity.calendarView = new MaterialCalendarView(activity);
        activity.rootView.addView(activity.calendarView);
        activity.calendarView.setOnDateChangedListener(activity);
        activity.calendarView.setSelectionColor(activity.getResources()
                .getColor(R.color.white));
        activity.calendarView.setLeftArrowMask(activity.getResources().getDrawable(
                R.drawable.cal_back_press));
        activity.calendarView.setRightArrowMask(activity.getResources().getDrawable(
                R.drawable.but_go_press));
        // The month listener is given this handler rather than the activity, and it reads the
        // activity through the handler's field.
        activity.calendarView.setOnMonthChangedListener(new MonthChangeListener(this));
        activity.loadUserMonth(activity.user);
    }
}
