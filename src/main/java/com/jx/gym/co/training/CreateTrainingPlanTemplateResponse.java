/*
 * Empty reply type for CreateTrainingPlanTemplateRequest; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;

public class CreateTrainingPlanTemplateResponse  extends ClientResponse{

}
