/*
 * Binds CreateTrainerApplicationRequest to CreateTrainerApplicationResponse through
 * BaseRequestTask, and registers one observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CreateTrainerApplicationRequest;
import com.jx.gym.co.account.CreateTrainerApplicationResponse;

public class CreateTrainerApplicationTask extends BaseRequestTask<CreateTrainerApplicationRequest, CreateTrainerApplicationResponse> {

	/**
	 * Context and request go to the superclass unchanged. The observer is then registered through
	 * the inherited registerDataObserver.
	 */
	public CreateTrainerApplicationTask(Context context,
			CreateTrainerApplicationRequest request,
			DataObserver<CreateTrainerApplicationResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
