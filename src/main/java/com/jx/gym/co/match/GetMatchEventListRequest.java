/*
 * Paged list request with no filter fields of its own. It ties GETMATCHEVENTLIST to
 * GetMatchEventListResponse, and check throws nothing.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventListRequest extends ClientPageListRequest<GetMatchEventListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTLIST;
	}

	@Override
	public Class<GetMatchEventListResponse> getResponseClass() {
		return GetMatchEventListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
