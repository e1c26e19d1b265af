package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.CreateMomentViewLogRequest;
import com.jx.gym.co.moment.CreateMomentViewLogResponse;

/**
 * Task pairing CreateMomentViewLogRequest with its response; the observer is registered in the constructor.
 */
public class CreateMomentViewLogTask extends BaseRequestTask<CreateMomentViewLogRequest, CreateMomentViewLogResponse> {

	/**
	 * Only the constructor is defined here. Running the request and reporting its result are left
	 * entirely to BaseRequestTask.
	 */
	public CreateMomentViewLogTask(Context context, CreateMomentViewLogRequest request,
			DataObserver<CreateMomentViewLogResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
