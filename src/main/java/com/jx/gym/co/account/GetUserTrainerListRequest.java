/*
 * Paged request for ApiMethod.GETUSERTRAINERDELIST using only the inherited page fields. Results
 * arrive as GetUserTrainerListResponse, and its empty check rejects nothing.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetUserTrainerListRequest extends ClientPageListRequest<GetUserTrainerListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETUSERTRAINERDELIST;
	}

	@Override
	public Class<GetUserTrainerListResponse> getResponseClass() {
		return GetUserTrainerListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
