/*
 * Binds GetLightUserInfoRequest to GetLightUserInfoResponse through BaseRequestTask, and registers
 * one observer when the task is built.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetLightUserInfoRequest;
import com.jx.gym.co.account.GetLightUserInfoResponse;

public class GetLightUserInfoTask extends BaseRequestTask<GetLightUserInfoRequest, GetLightUserInfoResponse>{

	/**
	 * The observer is typed to GetLightUserInfoResponse and is registered after super returns.
	 */
	public GetLightUserInfoTask(Context context, GetLightUserInfoRequest request,
			DataObserver<GetLightUserInfoResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
