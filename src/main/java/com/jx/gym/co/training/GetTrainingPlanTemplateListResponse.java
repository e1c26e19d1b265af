/*
 * Paged reply whose list items are TrainingPlanTemplate entities.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.training.TrainingPlanTemplate;

public class GetTrainingPlanTemplateListResponse  extends ClientPageListResponse<TrainingPlanTemplate>{

}
