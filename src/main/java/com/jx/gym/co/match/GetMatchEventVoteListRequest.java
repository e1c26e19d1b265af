/*
 * Paged request for the GETMATCHEVENTVOTELIST method that carries a match event id plus optional
 * playerNo and judgeNo values, answered by GetMatchEventVoteListResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventVoteListRequest extends ClientPageListRequest<GetMatchEventVoteListResponse> {

	private Long eventId;
	/**
	 * playerNo is a String while judgeNo is an Integer; neither is checked, so either may be null.
	 */
	private String playerNo;
	private Integer judgeNo;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTVOTELIST;
	}

	@Override
	public Class<GetMatchEventVoteListResponse> getResponseClass() {
		return GetMatchEventVoteListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Only eventId is enforced: an empty value per StringUtil.isEmpty throws ApiException with
		// FIELD_INVALID.
		if (StringUtil.isEmpty(eventId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public String getPlayerNo() {
		return playerNo;
	}

	public void setPlayerNo(String playerNo) {
		this.playerNo = playerNo;
	}

	public Integer getJudgeNo() {
		return judgeNo;
	}

	public void setJudgeNo(Integer judgeNo) {
		this.judgeNo = judgeNo;
	}
}
