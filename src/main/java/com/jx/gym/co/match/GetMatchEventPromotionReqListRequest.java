/*
 * Paged request for the GETMATCHEVENTPROMOTIONREQLIST method that carries a match event id,
 * answered by GetMatchEventPromotionReqListResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetMatchEventPromotionReqListRequest extends ClientPageListRequest<GetMatchEventPromotionReqListResponse> {

	private Long eventId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMATCHEVENTPROMOTIONREQLIST;
	}

	@Override
	public Class<GetMatchEventPromotionReqListResponse> getResponseClass() {
		return GetMatchEventPromotionReqListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The event id is the one required field; an empty value per StringUtil.isEmpty makes
		// check throw ApiException with FIELD_INVALID, while the paging fields are not checked
		// here.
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
