package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CreateCalendarByBatchRequest;
import com.jx.gym.co.calendar.CreateCalendarByBatchResponse;

/**
 * Task pairing CreateCalendarByBatchRequest with its response; the observer is registered in the constructor.
 */
public class RequestTask2 extends BaseRequestTask<CreateCalendarByBatchRequest, CreateCalendarByBatchResponse> {

	/**
	 * Only the constructor is defined here. Sending the batch request and notifying the observer
	 * come from BaseRequestTask.
	 */
	public RequestTask2(Context context, CreateCalendarByBatchRequest request,
			DataObserver<CreateCalendarByBatchResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
