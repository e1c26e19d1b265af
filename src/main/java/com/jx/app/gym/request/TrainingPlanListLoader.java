/*
 * Specialises the paged request task for training plan lists, with TrainingPlan items, through one
 * pass-through constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.co.training.GetTrainingPlanListResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class TrainingPlanListLoader extends PagedRequestTask<GetTrainingPlanListRequest, GetTrainingPlanListResponse, TrainingPlan> {

	/**
	 * There is no observer parameter, so none is registered.
	 */
	public TrainingPlanListLoader(Context context, GetTrainingPlanListRequest request) {
		super(context, request);
	}

}
