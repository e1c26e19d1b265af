/*
 * Paged request for the GETPLAYERUNITLIST method. It has no filter fields, so its paging comes
 * only from ClientPageListRequest.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetPlayerUnitListRequest extends ClientPageListRequest<GetPlayerUnitListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETPLAYERUNITLIST;
	}

	@Override
	public Class<GetPlayerUnitListResponse> getResponseClass() {
		return GetPlayerUnitListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

}
