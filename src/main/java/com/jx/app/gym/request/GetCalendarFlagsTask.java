/*
 * Binds GetCalendarFlagsRequest to GetCalendarFlagsResponse through BaseRequestTask, and registers
 * the caller's observer in the constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.GetCalendarFlagsRequest;
import com.jx.gym.co.calendar.GetCalendarFlagsResponse;

public class GetCalendarFlagsTask extends BaseRequestTask<GetCalendarFlagsRequest, GetCalendarFlagsResponse> {

	public GetCalendarFlagsTask(Context context,
			GetCalendarFlagsRequest request,
			DataObserver<GetCalendarFlagsResponse> observer) {
		super(context, request);
		// The observer is attached only after the superclass constructor has finished.
		registerDataObserver(observer);
	}
	
}
