/*
 * Fetches one service play channel's detail through the base request task and registers the
 * caller's observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServicePlayChannelDetailRequest;
import com.jx.gym.co.service.GetServicePlayChannelDetailResponse;

public class ServicePlayChannelDetailLoader
				extends BaseRequestTask<GetServicePlayChannelDetailRequest, GetServicePlayChannelDetailResponse> {

	public ServicePlayChannelDetailLoader(
					Context context, 
					GetServicePlayChannelDetailRequest request,
					DataObserver<GetServicePlayChannelDetailResponse> dataObserver) {
		
		super(context, request);
		
		// The progress dialog is left as the superclass sets it.
		registerDataObserver(dataObserver);
	}

}
