/*
 * Binds GetCalendarTimeBookingSignListRequest and GetCalendarTimeBookingSignListResponse to
 * PagedRequestTask. Its entity type, CalendarTimeBooking, is the same one
 * GetCalendarTimeBookingListTask uses.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.calendar.GetCalendarTimeBookingSignListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingSignListResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

public class GetCalendarTimeBookingSignListTask extends PagedRequestTask<GetCalendarTimeBookingSignListRequest, GetCalendarTimeBookingSignListResponse, CalendarTimeBooking> {

	/**
	 * Forwards context and request to PagedRequestTask, then registers the observer through the
	 * inherited method.
	 */
	public GetCalendarTimeBookingSignListTask(Context context, GetCalendarTimeBookingSignListRequest request,
			DataObserver<GetCalendarTimeBookingSignListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

	/**
	 * Same as the constructor above without the registration step, so no observer is attached
	 * here.
	 */
	public GetCalendarTimeBookingSignListTask(Context context, GetCalendarTimeBookingSignListRequest request) {
		super(context, request);
	}

}
