/*
 * Paged list request with no filter fields of its own. Paging comes from ClientPageListRequest,
 * and this class only names its ApiMethod and response type.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEeventComparativePlayerReqListRequest extends ClientPageListRequest<GetMatchEeventComparativePlayerReqListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTCOMPARATIVEPLAYERREQLIST;
	}

	@Override
	public Class<GetMatchEeventComparativePlayerReqListResponse> getResponseClass() {
		return GetMatchEeventComparativePlayerReqListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
