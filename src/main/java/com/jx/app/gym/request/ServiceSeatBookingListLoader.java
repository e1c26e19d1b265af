/*
 * Loads a service's seat bookings through the base request task rather than the paged one,
 * registering the caller's observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceSeatBookingListRequest;
import com.jx.gym.co.service.GetServiceSeatBookingListResponse;

public class ServiceSeatBookingListLoader
			extends BaseRequestTask<GetServiceSeatBookingListRequest, GetServiceSeatBookingListResponse> {

	public ServiceSeatBookingListLoader(
				Context context, 
				GetServiceSeatBookingListRequest request,
				DataObserver<GetServiceSeatBookingListResponse> dataObserver) {
		
		super(context, request);
		
		// The observer is typed to the whole list response.
		registerDataObserver(dataObserver);
	}
	
}
