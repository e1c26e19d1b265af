/*
 * Paged request for the GETCALENDARTIMEBOOKINGSIGNLIST method, scoped to one calendar id and
 * replying with GetCalendarTimeBookingSignListResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetCalendarTimeBookingSignListRequest extends ClientPageListRequest<GetCalendarTimeBookingSignListResponse>{

	private Long calendarId;
	 
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARTIMEBOOKINGSIGNLIST;
	}

	@Override
	public Class<GetCalendarTimeBookingSignListResponse> getResponseClass() {
		return GetCalendarTimeBookingSignListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Only the calendar id is checked in this override; the paging fields inherited from
		// ClientPageListRequest are not examined here. An empty id fails with FIELD_INVALID.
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
