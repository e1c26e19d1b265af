/*
 * Paged request for ApiMethod.GETCALENDARTIMEBOOKINGLIST that lists bookings for one calendarId,
 * answered by GetCalendarTimeBookingListResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetCalendarTimeBookingListRequest extends ClientPageListRequest<GetCalendarTimeBookingListResponse> {

	/**
	 * This is a boxed Long that stays null unless set; the empty check does not require it.
	 */
	private Long calendarId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARTIMEBOOKINGLIST;
	}

	@Override
	public Class<GetCalendarTimeBookingListResponse> getResponseClass() {
		return GetCalendarTimeBookingListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setCalendarId(Long calendarId) {
		this.calendarId = calendarId;
	}
}
