/*
 * Fetches a trainer application through the base request task as one unpaged request and registers
 * the caller's observer for its response type.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetMyTrainerApplicationRequest;
import com.jx.gym.co.account.GetMyTrainerApplicationResponse;

public class TrainerApplicationLoader extends BaseRequestTask<GetMyTrainerApplicationRequest, GetMyTrainerApplicationResponse> {

	public TrainerApplicationLoader(Context context, GetMyTrainerApplicationRequest request, DataObserver<GetMyTrainerApplicationResponse> dataObserver) {
		super(context, request);
		
		// The progress dialog is left unchanged.
		registerDataObserver(dataObserver);
	}
	
}
