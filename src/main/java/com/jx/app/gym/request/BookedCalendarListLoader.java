/*
 * Specialises the paged request task for the booked-calendar list, with Calendar as the item type,
 * and adds no logic beyond its constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.calendar.GetMyBookedCalendarListRequest;
import com.jx.gym.co.calendar.GetMyBookedCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class BookedCalendarListLoader extends PagedRequestTask<GetMyBookedCalendarListRequest, GetMyBookedCalendarListResponse, Calendar> {

	/**
	 * Passes both arguments straight to the superclass and registers no observer.
	 */
	public BookedCalendarListLoader(Context context, GetMyBookedCalendarListRequest request) {
		super(context, request);
	}
	
}
