/*
 * Binds GetCalendarDetailRequest to GetCalendarDetailResponse through BaseRequestTask, and
 * registers one observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;

public class GetCalendarDetailTask extends BaseRequestTask<GetCalendarDetailRequest, GetCalendarDetailResponse> {

	/**
	 * Passes context and request up unchanged, then registers the observer through the inherited
	 * registerDataObserver method.
	 */
	public GetCalendarDetailTask(Context context,
			GetCalendarDetailRequest request,
			DataObserver<GetCalendarDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
