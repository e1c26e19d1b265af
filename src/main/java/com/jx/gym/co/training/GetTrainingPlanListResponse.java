/*
 * Paged reply whose list items are TrainingPlan entities.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class GetTrainingPlanListResponse  extends ClientPageListResponse<TrainingPlan>{

}
