/*
 * Adds only a typed constructor to BaseRequestTask. Sending the booking request and delivering its
 * result come from the base class, and whoever holds the task starts it.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingResponse;

/**
 * Task pairing CreateCalendarTimeBookingRequest with its response; the observer is registered in the constructor.
 */
public class CreateBookingRequestTask extends BaseRequestTask<CreateCalendarTimeBookingRequest, CreateCalendarTimeBookingResponse> {

	public CreateBookingRequestTask(Context context, CreateCalendarTimeBookingRequest request,
			DataObserver<CreateCalendarTimeBookingResponse> observer) {
		super(context, request);
		// Registered at construction, so the observer is in place before any startRequest call.
		registerDataObserver(observer);
	}

}
