/*
 * Paged request for the GETMATCHEVENTSCORE method carrying a match event id and an optional
 * promotedYN flag, answered by GetMatchEventScoreListResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventScoreListRequest extends ClientPageListRequest<GetMatchEventScoreListResponse> {

	private Long matchEventId;
	/**
	 * Not validated: check ignores it, so it may stay null.
	 */
	private String promotedYN;
	
	public String getPromotedYN() {
		return promotedYN;
	}

	public void setPromotedYN(String promotedYN) {
		this.promotedYN = promotedYN;
	}

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTSCORE;
	}

	@Override
	public Class<GetMatchEventScoreListResponse> getResponseClass() {
		return GetMatchEventScoreListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// matchEventId is required; if StringUtil.isEmpty judges it empty, check throws
		// ApiException with FIELD_INVALID.
		if (StringUtil.isEmpty(matchEventId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getMatchEventId() {
		return matchEventId;
	}

	public void setMatchEventId(Long matchEventId) {
		this.matchEventId = matchEventId;
	}
}
