/*
 * Request for the GETMATCHEVENTDETAIL method that names one match event by its Long id and expects
 * GetMatchEventDetailResponse back.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventDetailRequest extends ClientRequest<GetMatchEventDetailResponse> {
	private Long eventId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTDETAIL;
	}

	@Override
	public Class<GetMatchEventDetailResponse> getResponseClass() {
		return GetMatchEventDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// eventId is mandatory: when StringUtil.isEmpty judges it empty, check throws ApiException
		// with FIELD_INVALID.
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

}
