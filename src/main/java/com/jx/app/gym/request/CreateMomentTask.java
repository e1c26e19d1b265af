package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.CreateMomentResponse;

/**
 * Task pairing CreateMomentRequest with its response; the observer is registered in the constructor.
 */
public class CreateMomentTask extends BaseRequestTask<CreateMomentRequest, CreateMomentResponse> {

	/**
	 * This class only fixes the request and response types. Sending and observer notification are
	 * inherited unchanged.
	 */
	public CreateMomentTask(Context context, CreateMomentRequest request,
			DataObserver<CreateMomentResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
