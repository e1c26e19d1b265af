/*
 * Binds CreateTrainingPlanRequest to CreateTrainingPlanResponse through BaseRequestTask, and
 * registers the observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.CreateTrainingPlanRequest;
import com.jx.gym.co.training.CreateTrainingPlanResponse;

public class CreateTrainingPlanTask extends BaseRequestTask<CreateTrainingPlanRequest, CreateTrainingPlanResponse> {

	public CreateTrainingPlanTask(Context context, CreateTrainingPlanRequest request,
			DataObserver<CreateTrainingPlanResponse> observer) {
		super(context, request);
		// Registering here means the observer is in place as soon as the constructor returns.
		registerDataObserver(observer);
	}

}
