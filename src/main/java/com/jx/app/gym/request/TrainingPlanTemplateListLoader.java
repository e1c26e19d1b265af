/*
 * Specialises the paged request task for training plan template lists, with TrainingPlanTemplate
 * items; one constructor passes through, and the other also registers an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.training.GetTrainingPlanTemplateListRequest;
import com.jx.gym.co.training.GetTrainingPlanTemplateListResponse;
import com.jx.gym.entity.training.TrainingPlanTemplate;

public class TrainingPlanTemplateListLoader
			extends PagedRequestTask<GetTrainingPlanTemplateListRequest, GetTrainingPlanTemplateListResponse, TrainingPlanTemplate> {

	/**
	 * Registers no observer.
	 */
	public TrainingPlanTemplateListLoader(Context context, GetTrainingPlanTemplateListRequest request) {
		super(context, request);
	}
	
	/**
	 * The observer is the type nested in BaseRequestTask, typed to the full template list
	 * response.
	 */
	public TrainingPlanTemplateListLoader(
				Context context, 
				GetTrainingPlanTemplateListRequest request, 
				BaseRequestTask.DataObserver<GetTrainingPlanTemplateListResponse> dataObserver) {
		
		super(context, request);
		// Runs directly after super, which must come first.
		registerDataObserver(dataObserver);
	}

}
