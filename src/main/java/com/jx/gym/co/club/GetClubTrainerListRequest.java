/*
 * Paged request for ApiMethod.GETCLUBTRAINERLIST with only the inherited page fields, answered by
 * GetClubTrainerListResponse; its check accepts everything.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubTrainerListRequest extends ClientPageListRequest<GetClubTrainerListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBTRAINERLIST;
	}

	@Override
	public Class<GetClubTrainerListResponse> getResponseClass() {
		return GetClubTrainerListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
