/*
 * Request with no fields of its own that ties UPDATENOTIFICATION to its response class. Its check
 * method throws nothing.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateNotificationRequest extends ClientRequest<UpdateNotificationResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATENOTIFICATION;
	}

	@Override
	public Class<UpdateNotificationResponse> getResponseClass() {
		return UpdateNotificationResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
