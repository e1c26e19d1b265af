/*
 * Adds only a typed constructor to BaseRequestTask. Sending the request and delivering the result
 * come from the base class, and whoever holds the task starts it.
 */
package com.jx.app.gym.net.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CalendarTimeBookingCancelRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingCancelResponse;

/**
 * Task pairing CalendarTimeBookingCancelRequest with its response; the observer is registered in the constructor.
 */
public class CalendarTimeBookingCancelTask extends BaseRequestTask<CalendarTimeBookingCancelRequest, CalendarTimeBookingCancelResponse> {

	public CalendarTimeBookingCancelTask(Context context, CalendarTimeBookingCancelRequest request,
			DataObserver<CalendarTimeBookingCancelResponse> observer) {
		super(context, request);
		// Registered at construction, so the observer is in place before any startRequest call.
		registerDataObserver(observer);
	}

}
