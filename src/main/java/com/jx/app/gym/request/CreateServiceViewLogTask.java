/*
 * Binds CreateServiceViewLogRequest to CreateServiceViewLogResponse through BaseRequestTask, and
 * attaches the observer in the constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.CreateServiceViewLogRequest;
import com.jx.gym.co.service.CreateServiceViewLogResponse;

public class CreateServiceViewLogTask extends BaseRequestTask<CreateServiceViewLogRequest, CreateServiceViewLogResponse> {

	/**
	 * The request is passed on as given; this class does not inspect it.
	 */
	public CreateServiceViewLogTask(Context context, CreateServiceViewLogRequest request,
			DataObserver<CreateServiceViewLogResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
