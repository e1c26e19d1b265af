/*
 * Binds GetCalendarTimeBookingDetailRequest to GetCalendarTimeBookingDetailResponse through
 * BaseRequestTask, and registers the caller's observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailResponse;

public class GetCalendarTimeBookingDetailTask
        extends BaseRequestTask<GetCalendarTimeBookingDetailRequest, GetCalendarTimeBookingDetailResponse> {

	/**
	 * The sole constructor requires an observer. Context and request are forwarded to the
	 * superclass before the observer is registered.
	 */
	public GetCalendarTimeBookingDetailTask(Context context, GetCalendarTimeBookingDetailRequest request,
			DataObserver<GetCalendarTimeBookingDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
