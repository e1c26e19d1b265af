/*
 * Receives the day-flag response for a month range of the coach calendar and passes the flags to
 * the activity's decorators. It caches the response in preferences when today lies inside the
 * range and the shown user is the signed-in one. The range is fixed when the callback is built, so
 * each request carries its own range.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.calendar.GetCalendarFlagsResponse;

import java.util.Date;

class CalendarFlagsCallback implements BaseRequestTask.DataObserver {

    final AppointCoachActivity activity;

    /**
     * Start and end of the requested range, used only to decide whether today falls inside it.
     */
    final Date date;
    final Date endDate;

    CalendarFlagsCallback(AppointCoachActivity activity, Date date, Date endDate) {
        this.activity = activity;
        this.date = date;
        this.endDate = endDate;
    }

    @Override
    public void onLoadFinishObserver(Object o) {

        saveCalendarFlags((GetCalendarFlagsResponse) o);

    }

    /**
     * Failures are ignored, so the decorators keep their last state and nothing is cached.
     */
    @Override
    public void onLoadFailObserver(String errorCode, String errorMsg) {
    }

    /**
     * Applies the day flags and caches them when the current user's range contains today.
     */
    public void saveCalendarFlags(GetCalendarFlagsResponse response) {

        // The decorators are updated first, whatever the success flag says.
        activity.updateDecorators(response.getDayFlagsMap());

        Date nowDate = new Date();
        // Caching is considered only when compareDates ranks now after the range start and the
        // range end after now.
        if (DateUtils.compareDates(nowDate, date) > 0 && DateUtils.compareDates(endDate, nowDate) > 0) {
            // The shown user must match the signed-in user, and when no user details are held
            // nothing is cached.
            if (AppManager.getInstance().getUserDetailInfo() != null
                    && activity.user.getUserID().equals(
                    AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
                if (response != null && response.isSuccess()) {

                    // The whole response is stored as JSON under this key and replaces any earlier
                    // value.
                    String temp = JsonUtil.toJson(response);
                    Log.d("cachedata", "#######SpTools.putString(getActivity(), ClientConstants##########");
                    PrefsUtils.putString2(activity, "save_my_moment_list", temp);
                }
            }
        }
    }

}
