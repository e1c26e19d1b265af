/*
 * Fetches a training plan's detail through the base request task and registers the given observer
 * once super has run.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;

public class TrainingPlanDetailLoader extends BaseRequestTask<GetTrainingPlanDetailRequest, GetTrainingPlanDetailResponse> {

	public TrainingPlanDetailLoader(Context context, GetTrainingPlanDetailRequest request, DataObserver<GetTrainingPlanDetailResponse> dataObserver) {
		super(context, request);
		
		// The progress dialog setting is not touched.
		registerDataObserver(dataObserver);
	}

}
