/*
 * Specialises the paged request task for service lists with Service items; one constructor passes
 * straight through, and the other also registers an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

public class ServiceListLoader extends PagedRequestTask<GetServiceListRequest, GetServiceListResponse, Service> {
	
	/**
	 * Leaves the progress dialog setting untouched, unlike the observer constructor.
	 */
	public ServiceListLoader(Context context, GetServiceListRequest request) {
		super(context, request);
	}
	
	public ServiceListLoader(Context context, GetServiceListRequest request, BaseRequestTask.DataObserver<GetServiceListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
		// Switches the progress dialog off in this constructor only.
		setShowProgressDialog(false);
	}

}
