/*
 * Request naming one calendar id for the GETCALENDARDETAIL method, replying with
 * GetCalendarDetailResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetCalendarDetailRequest extends ClientRequest<GetCalendarDetailResponse> {

	private Long calendarId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARDETAIL;
	}

	@Override
	public Class<GetCalendarDetailResponse> getResponseClass() {
		return GetCalendarDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// This is the same id rule as the sign and sign-list requests: an id that
		// StringUtil.isEmpty reports as empty is refused with FIELD_INVALID.
		if(StringUtil.isEmpty(calendarId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getCalendarId() {
		return calendarId;
	}

	public void setCalendarId(Long calendarId) {
		this.calendarId = calendarId;
	}

}
