/*
 * Request for the CLOSEUSER method, naming the account to close by its user id. check throws
 * FIELD_INVALID when StringUtil.isEmpty reports the id empty, so a request with no target fails
 * validation.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class CloseUserRequest extends ClientRequest<CloseUserResponse> {

	/**
	 * Id of the user to close, required by check.
	 */
	private String userId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CLOSEUSER;
	}

	@Override
	public Class<CloseUserResponse> getResponseClass() {
		return CloseUserResponse.class;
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
