/*
 * Reply to GetTrainingPlanDetailRequest holding one TrainingPlan, which stays null until
 * setTrainingPlan is called.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class GetTrainingPlanDetailResponse  extends ClientResponse{
	private TrainingPlan trainingPlan;
	public TrainingPlan getTrainingPlan() {
		return trainingPlan;
	}

	public void setTrainingPlan(TrainingPlan trainingPlan) {
		this.trainingPlan = trainingPlan;
	}
	

}
