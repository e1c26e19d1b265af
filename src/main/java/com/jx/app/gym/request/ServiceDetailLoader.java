/*
 * Fetches service detail through the base request task, registering the caller's observer and
 * disabling the progress dialog.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.co.service.GetServiceDetailResponse;

public class ServiceDetailLoader extends BaseRequestTask<GetServiceDetailRequest, GetServiceDetailResponse> {

	public ServiceDetailLoader(Context context, GetServiceDetailRequest request, DataObserver<GetServiceDetailResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
		// Passes false, as the label, service-list, trainee and user-detail loaders also do.
		setShowProgressDialog(false);
	}
	
}
