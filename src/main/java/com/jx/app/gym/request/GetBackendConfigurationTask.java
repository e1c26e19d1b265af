/*
 * Binds GetBackendConfigurationRequest to GetBackendConfigurationResponse through BaseRequestTask,
 * and registers the supplied observer when the task is built.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.co.config.GetBackendConfigurationResponse;

public class GetBackendConfigurationTask extends BaseRequestTask<GetBackendConfigurationRequest, GetBackendConfigurationResponse> {
	
	/**
	 * This is the only constructor, so callers must supply an observer along with the context and
	 * request.
	 */
	public GetBackendConfigurationTask(Context context, GetBackendConfigurationRequest request,
			DataObserver<GetBackendConfigurationResponse> observer){
		super(context, request);
		registerDataObserver(observer);
	}
	
}
