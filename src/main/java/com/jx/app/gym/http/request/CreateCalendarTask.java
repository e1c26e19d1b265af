/*
 * Request task that creates a calendar entry. It passes the context and request to
 * BaseRequestTask, subscribes the given observer and turns the progress dialog off.
 */
package com.jx.app.gym.http.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.CreateCalendarResponse;

public class CreateCalendarTask extends BaseRequestTask<CreateCalendarRequest, CreateCalendarResponse>{
	public CreateCalendarTask(Context context, CreateCalendarRequest request, BaseRequestTask.DataObserver<CreateCalendarResponse> dataObserver) {
		super(context, request);
		// Registered during construction, so the observer is in place before anyone can call
		// startRequest.
		registerDataObserver(dataObserver);
		setShowProgressDialog(false);
	}
}
