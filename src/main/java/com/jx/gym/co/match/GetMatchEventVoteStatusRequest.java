/*
 * Request for the GETMATCHEVENTVOTESTATUS method carrying a list of match event ids, answered by
 * GetMatchEventVoteStatusResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class GetMatchEventVoteStatusRequest extends ClientRequest<GetMatchEventVoteStatusResponse> {
	private List<Long> matchEventIdList;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTVOTESTATUS;
	}

	@Override
	public Class<GetMatchEventVoteStatusResponse> getResponseClass() {
		return GetMatchEventVoteStatusResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The list must hold at least one id: null or size 0 throws FIELD_INVALID, while null
		// elements or duplicate ids inside it are not checked.
		if (matchEventIdList == null || matchEventIdList.size() < 1) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public List<Long> getMatchEventIdList() {
		return matchEventIdList;
	}

	public void setMatchEventIdList(List<Long> matchEventIdList) {
		this.matchEventIdList = matchEventIdList;
	}
}
