/*
 * Binds CreateTrainingPlanTemplateRequest to CreateTrainingPlanTemplateResponse through
 * BaseRequestTask, and registers the caller's observer in its only constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.CreateTrainingPlanTemplateRequest;
import com.jx.gym.co.training.CreateTrainingPlanTemplateResponse;

public class CreateTrainingPlanTemplateTask extends BaseRequestTask<CreateTrainingPlanTemplateRequest, CreateTrainingPlanTemplateResponse> {

	/**
	 * The observer is typed to CreateTrainingPlanTemplateResponse, which matches the superclass's
	 * second type argument.
	 */
	public CreateTrainingPlanTemplateTask(Context context, CreateTrainingPlanTemplateRequest request,
			DataObserver<CreateTrainingPlanTemplateResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
