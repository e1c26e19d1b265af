/*
 * Moves the gym-house booking view one week forward or back when the day header reports a week
 * change. It shifts the activity's dayOfWeek counter, recomputes weekStartTime and weekEndTime
 * from it through the activity, and reloads the calendar entries for the new range.
 * BookingRefreshReceiver reuses those stored times.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.util.Log;

import com.jx.app.gym.utils.DateUtils;

class WeekChangeListener implements DayAdapter.OnWeekChangeListener {

    final AppointToGymHouseActivity activity;

    WeekChangeListener(AppointToGymHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeekChange(int type) {
        Log.d("temp", "###### onWeekChange#######" + type);
        // Any type other than 1 or 0 leaves the week unchanged and loads nothing.
        switch (type) {
            // next week
            case 1:
                // The counter must change before both times are recomputed, because
                // getDayStartTime and getDayEndTime derive the range from it.
                activity.dayOfWeek++;
                activity.weekStartTime = activity.getDayStartTime(activity.dayOfWeek);
                activity.weekEndTime = activity.getDayEndTime(activity.dayOfWeek);
                Log.d("temp", "#######mWeekSartTime#######" + DateUtils.formatWithPattern(activity.weekStartTime, "yyyy/MM/dd HH:mm"));
                Log.d("temp", "#######mWeekEndTime#######" + DateUtils.formatWithPattern(activity.weekEndTime, "yyyy/MM/dd HH:mm"));

                activity.loadCalendars(activity.weekStartTime, activity.weekEndTime);
                break;
            // previous week
            case 0:
                // Mirrors the next-week case with the counter decremented, and there is no lower
                // bound, so repeated presses keep stepping back.
                activity.dayOfWeek--;
                activity.weekStartTime = activity.getDayStartTime(activity.dayOfWeek);
                activity.weekEndTime = activity.getDayEndTime(activity.dayOfWeek);
                Log.d("temp", "#######mWeekSartTime#######" + DateUtils.formatWithPattern(activity.weekStartTime, "yyyy/MM/dd HH:mm"));
                Log.d("temp", "#######mWeekEndTime#######" + DateUtils.formatWithPattern(activity.weekEndTime, "yyyy/MM/dd HH:mm"));

                activity.loadCalendars(activity.weekStartTime, activity.weekEndTime);
                break;

            default:
                break;
        }

    }
}
