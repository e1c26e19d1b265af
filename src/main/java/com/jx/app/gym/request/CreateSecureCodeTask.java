/*
 * Pairs a CreateSecureCodeRequest with a CreateSecureCodeResponse through BaseRequestTask, and
 * registers the supplied observer when the task is built.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.seccode.CreateSecureCodeRequest;
import com.jx.gym.co.seccode.CreateSecureCodeResponse;

public class CreateSecureCodeTask extends BaseRequestTask<CreateSecureCodeRequest, CreateSecureCodeResponse>{

	public CreateSecureCodeTask(Context context, CreateSecureCodeRequest request,
			DataObserver<CreateSecureCodeResponse> observer) {
		super(context, request);
		// Nothing else is overridden here, so all request handling is inherited from
		// BaseRequestTask.
		registerDataObserver(observer);
	}

}
