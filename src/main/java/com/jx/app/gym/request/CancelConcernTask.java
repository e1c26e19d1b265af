package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CancelUserConcernRequest;
import com.jx.gym.co.account.CancelUserConcernResponse;

/**
 * Task pairing CancelUserConcernRequest with its response; the observer is registered in the constructor.
 */
public class CancelConcernTask extends BaseRequestTask<CancelUserConcernRequest, CancelUserConcernResponse> {

	/**
	 * Only the constructor is defined here. The request lifecycle and the observer callbacks are
	 * BaseRequestTask's.
	 */
	public CancelConcernTask(Context context, CancelUserConcernRequest request,
			DataObserver<CancelUserConcernResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
