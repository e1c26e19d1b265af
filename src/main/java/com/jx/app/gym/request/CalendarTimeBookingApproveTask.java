/*
 * Sends a CalendarTimeBookingApproveRequest through BaseRequestTask. The constructor hands context
 * and request to the base class, then registers the caller's observer, typed for a
 * CalendarTimeBookingApproveResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveResponse;

public class CalendarTimeBookingApproveTask extends BaseRequestTask<CalendarTimeBookingApproveRequest, CalendarTimeBookingApproveResponse> {

    public CalendarTimeBookingApproveTask(Context context, CalendarTimeBookingApproveRequest request, DataObserver<CalendarTimeBookingApproveResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
