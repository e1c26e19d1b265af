/*
 * Paged request for the GETMYBOOKEDCALENDARLIST method with two Date bounds on start time,
 * replying with GetMyBookedCalendarListResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;

public class GetMyBookedCalendarListRequest extends ClientPageListRequest<GetMyBookedCalendarListResponse>{

	/**
	 * Neither bound is required, and their order is not checked here.
	 */
	private Date startTimeSince;
	private Date startTimeEnd;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMYBOOKEDCALENDARLIST;
	}

	@Override
	public Class<GetMyBookedCalendarListResponse> getResponseClass() {
		return GetMyBookedCalendarListResponse.class;
	}

	/**
	 * The body is empty, so check() accepts every request, including one with both dates null.
	 */
	@Override
	public void check() throws ApiException {
	}

	public Date getStartTimeSince() {
		return startTimeSince;
	}

	public void setStartTimeSince(Date startTimeSince) {
		this.startTimeSince = startTimeSince;
	}

	public Date getStartTimeEnd() {
		return startTimeEnd;
	}

	public void setStartTimeEnd(Date startTimeEnd) {
		this.startTimeEnd = startTimeEnd;
	}

}
