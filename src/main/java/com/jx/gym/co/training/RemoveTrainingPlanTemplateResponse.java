/*
 * Empty reply type for RemoveTrainingPlanTemplateRequest; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;

public class RemoveTrainingPlanTemplateResponse  extends ClientResponse{

}
