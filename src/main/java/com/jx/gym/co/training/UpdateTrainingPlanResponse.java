package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;

/**
 * Empty reply type for UpdateTrainingPlanRequest; it adds nothing to ClientResponse.
 */
public class UpdateTrainingPlanResponse  extends ClientResponse{

}
