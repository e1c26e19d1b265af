/*
 * Binds GetHomePageInfoRequest to GetHomePageInfoResponse through BaseRequestTask, and registers
 * the supplied observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.homepage.GetHomePageInfoRequest;
import com.jx.gym.co.homepage.GetHomePageInfoResponse;

public class GetHomePageInfoTask extends BaseRequestTask<GetHomePageInfoRequest, GetHomePageInfoResponse> {

	/**
	 * Context and request pass to the superclass unchanged before the observer is registered.
	 */
	public GetHomePageInfoTask(Context context, GetHomePageInfoRequest request,
			DataObserver<GetHomePageInfoResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
