/*
 * Binds CreateTrainingRecordRequest to CreateTrainingRecordResponse through BaseRequestTask, and
 * registers the observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.CreateTrainingRecordRequest;
import com.jx.gym.co.training.CreateTrainingRecordResponse;

/**
 * Declares no fields or overrides, so its whole behaviour is the type binding plus the constructor
 * below.
 */
public class CreateTrainingRecordTask extends BaseRequestTask<CreateTrainingRecordRequest, CreateTrainingRecordResponse> {

	public CreateTrainingRecordTask(Context context, CreateTrainingRecordRequest request,
			DataObserver<CreateTrainingRecordResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
