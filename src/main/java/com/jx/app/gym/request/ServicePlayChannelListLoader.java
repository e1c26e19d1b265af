/*
 * Specialises the paged request task for service play channel lists, with ServicePlayChannel
 * items; the constructors differ only in whether an observer is registered.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetServicePlayChannelListRequest;
import com.jx.gym.co.service.GetServicePlayChannelListResponse;
import com.jx.gym.entity.service.ServicePlayChannel;

public class ServicePlayChannelListLoader
			extends PagedRequestTask<GetServicePlayChannelListRequest, GetServicePlayChannelListResponse, ServicePlayChannel> {

	/**
	 * Registers the observer once super has run and leaves the progress dialog untouched.
	 */
	public ServicePlayChannelListLoader(
				Context context, 
				GetServicePlayChannelListRequest request,
				BaseRequestTask.DataObserver<GetServicePlayChannelListResponse> dataObserver) {
		
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
	
	/**
	 * Passes the context and request through with no observer.
	 */
	public ServicePlayChannelListLoader(Context context, GetServicePlayChannelListRequest request) {
		super(context, request);
	}

}
