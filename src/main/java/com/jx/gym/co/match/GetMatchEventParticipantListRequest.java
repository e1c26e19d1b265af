/*
 * Paged list request with no filter fields of its own. Paging comes from ClientPageListRequest,
 * and this class names GETMATCHEVENTPARTICIPANTLIST and its response class.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventParticipantListRequest extends ClientPageListRequest<GetMatchEventParticipantListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTPARTICIPANTLIST;
	}

	@Override
	public Class<GetMatchEventParticipantListResponse> getResponseClass() {
		return GetMatchEventParticipantListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
