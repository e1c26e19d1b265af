/*
 * Paged calendar query for ApiMethod.GETCALENDARLIST, answered by GetCalendarListResponse. It
 * filters by calendarType, owner and time fields on top of the inherited page number and size.
 * Every field has only a setter, so the caller fills in just the filters it needs.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;

public class GetCalendarListRequest extends ClientPageListRequest<GetCalendarListResponse> {

	private String calendarType;

	private Date endTime;

	private String ownerId;

	private String ownerType;

	private Date startTime;

	private Date startTimeEnd;

	private Date startTimeSince;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARLIST;
	}

	@Override
	public Class<GetCalendarListResponse> getResponseClass() {
		return GetCalendarListResponse.class;
	}

	/**
	 * Nothing ties startTimeSince and startTimeEnd to each other or to startTime and endTime, so
	 * an inverted range is sent unchanged.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setCalendarType(String calendarType) {
		this.calendarType = calendarType;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setStartTimeEnd(Date startTimeEnd) {
		this.startTimeEnd = startTimeEnd;
	}

	public void setStartTimeSince(Date startTimeSince) {
		this.startTimeSince = startTimeSince;
	}
}
