/*
 * Reloads the gym-house booking grid when a refresh broadcast arrives. It reuses the activity's
 * stored weekStartTime and weekEndTime, so the screen stays on the same week.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BookingRefreshReceiver extends BroadcastReceiver {

    final AppointToGymHouseActivity activity;

    BookingRefreshReceiver(AppointToGymHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // Only this action triggers a reload, and any other action delivered here does nothing.
        if (intent.getAction().equals("ACTION_REFRESH_GYM_HOUSER_BOOKING_TABLE")) {

            activity.loadCalendars(activity.weekStartTime, activity.weekEndTime);

        }

    }


}
