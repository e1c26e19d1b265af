/*
 * Binds SetMomentStatusRequest to SetMomentStatusResponse through BaseRequestTask, and attaches
 * the caller's observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.SetMomentStatusRequest;
import com.jx.gym.co.moment.SetMomentStatusResponse;

public class SetMomentStatusTask extends BaseRequestTask<SetMomentStatusRequest, SetMomentStatusResponse> {

	/**
	 * Forwards context and request to the superclass, then registers the observer through the
	 * inherited method.
	 */
	public SetMomentStatusTask(Context context, SetMomentStatusRequest request,
			DataObserver<SetMomentStatusResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
