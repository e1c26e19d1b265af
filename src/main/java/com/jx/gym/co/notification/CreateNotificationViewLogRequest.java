/*
 * Request that records one view of a notification, with the viewer's device, IP address and
 * location strings. It has the same shape as the moment and service view log requests but keys on
 * notificationId.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateNotificationViewLogRequest extends ClientRequest<CreateNotificationViewLogResponse> {

	private String device;

	private String iPAddress;

	private String location;

	/**
	 * Boxed Long, so it stays null until setNotificationId is called.
	 */
	private Long notificationId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATENOTIFICATIONVIEWLOG;
	}

	@Override
	public Class<CreateNotificationViewLogResponse> getResponseClass() {
		return CreateNotificationViewLogResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setDevice(String device) {
		this.device = device;
	}

	/**
	 * Lowercase i after set matches the field name iPAddress; keep the two names in step.
	 */
	public void setiPAddress(String iPAddress) {
		this.iPAddress = iPAddress;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}
}
