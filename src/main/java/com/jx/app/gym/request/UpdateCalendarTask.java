/*
 * Sends an UpdateCalendarRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the UpdateCalendarResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.UpdateCalendarRequest;
import com.jx.gym.co.calendar.UpdateCalendarResponse;

public class UpdateCalendarTask extends BaseRequestTask<UpdateCalendarRequest, UpdateCalendarResponse> {

    public UpdateCalendarTask(Context context, UpdateCalendarRequest request, DataObserver<UpdateCalendarResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
