/*
 * Paged request for the GETTRAININGPLANTEMPLATELIST API method with no fields of its own. Its
 * replies are GetTrainingPlanTemplateListResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetTrainingPlanTemplateListRequest  extends ClientPageListRequest<GetTrainingPlanTemplateListResponse>{

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAININGPLANTEMPLATELIST;
	}

	@Override
	public Class<GetTrainingPlanTemplateListResponse> getResponseClass() {
		return GetTrainingPlanTemplateListResponse.class;
	}

	/**
	 * The body is empty, so every request passes validation.
	 */
	@Override
	public void check() throws ApiException {
		
	}

}
