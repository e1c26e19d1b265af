/*
 * Binds GetCalendarTimeBookingListRequest and GetCalendarTimeBookingListResponse to
 * PagedRequestTask with CalendarTimeBooking as the entity type. Its two constructors differ only
 * in whether an observer is registered.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

public class GetCalendarTimeBookingListTask extends PagedRequestTask<GetCalendarTimeBookingListRequest, GetCalendarTimeBookingListResponse, CalendarTimeBooking> {

	/**
	 * Forwards context and request, then registers the observer, which is typed on the response
	 * class rather than on CalendarTimeBooking.
	 */
	public GetCalendarTimeBookingListTask(Context context,
			GetCalendarTimeBookingListRequest request,
			DataObserver<GetCalendarTimeBookingListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

	/**
	 * Creates the task without registering any observer.
	 */
	public GetCalendarTimeBookingListTask(Context context, GetCalendarTimeBookingListRequest request) {
		super(context, request);
	}

}
