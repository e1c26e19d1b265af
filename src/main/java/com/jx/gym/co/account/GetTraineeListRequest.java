/*
 * Paged request for the GETTRAINEELIST method, listing the trainees tied to one user id. check
 * throws FIELD_INVALID when the id is empty, so every request must name that user.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetTraineeListRequest extends ClientPageListRequest<GetTraineeListResponse> {

	/**
	 * User whose trainees are listed; required.
	 */
	private String userId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAINEELIST;
	}

	@Override
	public Class<GetTraineeListResponse> getResponseClass() {
		return GetTraineeListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		if(StringUtil.isEmpty(userId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
