/*
 * Request for ApiMethod.GETCALENDARFLAGS over a day range for one owner, given by ownerId and
 * ownerType, answered by GetCalendarFlagsResponse. Dates are written in the yyyy-MM-dd HH:mm:ss
 * pattern if the request data is built with JsonUtil.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;

public class GetCalendarFlagsRequest extends ClientRequest<GetCalendarFlagsResponse> {

	private Date endDay;

	private String ownerId;

	private String ownerType;

	private Date startDay;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARFLAGS;
	}

	@Override
	public Class<GetCalendarFlagsResponse> getResponseClass() {
		return GetCalendarFlagsResponse.class;
	}

	/**
	 * No check that startDay precedes endDay or that any field is set.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setEndDay(Date endDay) {
		this.endDay = endDay;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setStartDay(Date startDay) {
		this.startDay = startDay;
	}
}
