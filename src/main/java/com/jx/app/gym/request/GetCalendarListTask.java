/*
 * Binds GetCalendarListRequest and GetCalendarListResponse to PagedRequestTask with Calendar as
 * the entity type. The task can be built with or without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class GetCalendarListTask extends PagedRequestTask<GetCalendarListRequest, GetCalendarListResponse, Calendar>{

	/**
	 * Registers the observer after super. The observer is typed on the response class, not on
	 * Calendar.
	 */
	public GetCalendarListTask(Context context, GetCalendarListRequest request, DataObserver<GetCalendarListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

	/**
	 * Builds the task without registering any observer.
	 */
	public GetCalendarListTask(Context context, GetCalendarListRequest request) {
		super(context, request);
	}

}
