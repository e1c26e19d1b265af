/*
 * Binds CreateServiceSeatBookingRequest to CreateServiceSeatBookingResponse through
 * BaseRequestTask. Construction passes the context and request up to the superclass, then
 * registers the observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.CreateServiceSeatBookingRequest;
import com.jx.gym.co.service.CreateServiceSeatBookingResponse;

public class CreateServiceSeatBookingTask extends BaseRequestTask<CreateServiceSeatBookingRequest, CreateServiceSeatBookingResponse> {

	public CreateServiceSeatBookingTask(Context context,
			CreateServiceSeatBookingRequest request,
			DataObserver<CreateServiceSeatBookingResponse> observer) {
		super(context, request);
		// Runs after super, so the superclass is fully initialized before any observer is
		// attached.
		registerDataObserver(observer);
	}

}
