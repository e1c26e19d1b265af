/*
 * Request with no fields of its own that ties ADDNOTIFICATION to AddNotificationResponse. Its
 * check method adds no validation.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class AddNotificationRequest extends ClientRequest<AddNotificationResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDNOTIFICATION;
	}

	@Override
	public Class<AddNotificationResponse> getResponseClass() {
		return AddNotificationResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
