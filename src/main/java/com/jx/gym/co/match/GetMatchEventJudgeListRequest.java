/*
 * Paged list request with no filter fields of its own. It names the GETMATCHEVENTJUDGELIST method
 * and its response type, and check adds no validation.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventJudgeListRequest extends ClientPageListRequest<GetMatchEventJudgeListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTJUDGELIST;
	}

	@Override
	public Class<GetMatchEventJudgeListResponse> getResponseClass() {
		return GetMatchEventJudgeListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
