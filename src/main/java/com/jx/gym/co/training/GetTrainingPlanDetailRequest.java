/*
 * Request for the GETTRAININGPLANDETAIL API method that names a training plan by its Long id. The
 * reply is a GetTrainingPlanDetailResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetTrainingPlanDetailRequest  extends ClientRequest<GetTrainingPlanDetailResponse>{
	private Long planId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAININGPLANDETAIL;
	}

	@Override
	public Class<GetTrainingPlanDetailResponse> getResponseClass() {
		return GetTrainingPlanDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// A plan id that StringUtil.isEmpty reports as empty raises FIELD_INVALID. No range or
		// sign check is made here.
		if(StringUtil.isEmpty(planId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}
	public Long getPlanId() {
		return planId;
	}
	public void setPlanId(Long planId) {
		this.planId = planId;
	}
	
}
