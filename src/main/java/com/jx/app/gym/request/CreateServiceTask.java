/*
 * Binds CreateServiceRequest to CreateServiceResponse through BaseRequestTask and adds no
 * behaviour beyond registering an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.CreateServiceResponse;

public class CreateServiceTask extends BaseRequestTask<CreateServiceRequest, CreateServiceResponse> {

	/**
	 * This is the only constructor, and the observer is a required argument.
	 */
	public CreateServiceTask(Context context, CreateServiceRequest request,
			DataObserver<CreateServiceResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
