/*
 * Paged list request for moments that can be narrowed by calendar, label, moment type, service,
 * topic, type, user and the caller's coordinates. Every filter starts as null and is set only
 * through its setter. Check applies no rules, so any mix of filters, or none, is passed on
 * unchanged.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMomentListRequest extends ClientPageListRequest<GetMomentListResponse> {

	private String calendarId;

	private String labelId;

	private String momentType;

	/**
	 * The only id held as a Long; the other ids here are strings.
	 */
	private Long serviceId;

	private String topicId;

	/**
	 * Kept apart from momentType; both may be set at once.
	 */
	private String type;

	private String userId;

	/**
	 * Boxed Double, so a missing coordinate stays null rather than 0.0; userLng works the same
	 * way.
	 */
	private Double userLat;

	private Double userLng;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMOMENTLIST;
	}

	@Override
	public Class<GetMomentListResponse> getResponseClass() {
		return GetMomentListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setCalendarId(String calendarId) {
		this.calendarId = calendarId;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setMomentType(String momentType) {
		this.momentType = momentType;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLat(Double userLat) {
		this.userLat = userLat;
	}

	public void setUserLng(Double userLng) {
		this.userLng = userLng;
	}
}
