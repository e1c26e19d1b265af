/*
 * Request for the REMOVETRAININGPLANTEMPLATE API method that names one template by its Long id.
 * The reply is a RemoveTrainingPlanTemplateResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class RemoveTrainingPlanTemplateRequest  extends ClientRequest<RemoveTrainingPlanTemplateResponse>{
	private Long templateId;
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.REMOVETRAININGPLANTEMPLATE;
	}

	@Override
	public Class<RemoveTrainingPlanTemplateResponse> getResponseClass() {
		return RemoveTrainingPlanTemplateResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// A template id that StringUtil.isEmpty reports as empty raises FIELD_INVALID. No range or
		// sign check is made here.
		if(StringUtil.isEmpty(templateId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}
	

}
