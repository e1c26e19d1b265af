package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CalendarTimeBookingSignRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingSignResponse;

/**
 * Task pairing CalendarTimeBookingSignRequest with its response; the observer is registered in the constructor.
 */
public class CalendarSignLoader extends BaseRequestTask<CalendarTimeBookingSignRequest, CalendarTimeBookingSignResponse> {

	/**
	 * Apart from this constructor, all behaviour, including starting the request and notifying the
	 * observer, is inherited from BaseRequestTask.
	 */
	public CalendarSignLoader(Context context, CalendarTimeBookingSignRequest request,
			DataObserver<CalendarTimeBookingSignResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
