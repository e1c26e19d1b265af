/*
 * Paged request for the GETUSERCONCERNLIST method, listing the users one user follows. It requires
 * a non-empty user id; paging comes from ClientPageListRequest.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetUserConcernListRequest extends ClientPageListRequest<GetUserConcernListResponse> {

	/**
	 * Owner of the concern list; an empty value fails check with FIELD_INVALID.
	 */
	private String userId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETUSERCONCERNLIST;
	}

	@Override
	public Class<GetUserConcernListResponse> getResponseClass() {
		return GetUserConcernListResponse.class;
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
