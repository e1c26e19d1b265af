/*
 * Paged list request with no filter fields of its own. It ties GETMATCHSERVICELIST to
 * GetMatchServiceListResponse, and check throws nothing.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMatchServiceListRequest extends ClientPageListRequest<GetMatchServiceListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHSERVICELIST;
	}

	@Override
	public Class<GetMatchServiceListResponse> getResponseClass() {
		return GetMatchServiceListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
