package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CloseUserRequest;
import com.jx.gym.co.account.CloseUserResponse;

/**
 * Task pairing CloseUserRequest with its response; the observer is registered in the constructor.
 */
public class CloseUserTask extends BaseRequestTask<CloseUserRequest, CloseUserResponse> {

	/**
	 * Nothing is overridden here. How the request is sent and how failures reach the observer is
	 * decided in BaseRequestTask.
	 */
	public CloseUserTask(Context context, CloseUserRequest request,
			DataObserver<CloseUserResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
