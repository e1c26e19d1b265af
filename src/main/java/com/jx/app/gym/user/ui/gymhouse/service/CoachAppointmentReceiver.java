/*
 * Refreshes the calendar marks after a successful coach appointment broadcast. It re-requests the
 * day flags for the month range the calendar last stored on the activity.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CoachAppointmentReceiver extends BroadcastReceiver {

    final AppointCoachActivity activity;

    CoachAppointmentReceiver(AppointCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!intent.getAction().equals("ACTION_COACH_APPOINTMENT_SUCCESS"))
            return;

        // Skips the request while any of user, startDate or endDate is still null.
        if (activity.user != null && activity.startDate != null && activity.endDate != null)
            activity.requestDayFlags(activity.startDate, activity.endDate);

    }
}
