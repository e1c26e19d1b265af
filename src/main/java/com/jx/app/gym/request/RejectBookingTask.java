package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CalendarTimeBookingRejectRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingRejectResponse;

/**
 * Task pairing CalendarTimeBookingRejectRequest with its response; the observer is registered in the constructor.
 */
public class RejectBookingTask extends BaseRequestTask<CalendarTimeBookingRejectRequest, CalendarTimeBookingRejectResponse> {

	/**
	 * The whole class is this constructor. Everything that happens after startRequest() is
	 * inherited from BaseRequestTask.
	 */
	public RejectBookingTask(Context context, CalendarTimeBookingRejectRequest request,
			DataObserver<CalendarTimeBookingRejectResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
