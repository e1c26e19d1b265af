/*
 * Request with no fields of its own that ties CREATEMESSAGEVIEWLOG to its response class. Its
 * check method throws nothing.
 */
package com.jx.gym.co.msg;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateMessageViewLogRequest extends ClientRequest<CreateMessageViewLogResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEMESSAGEVIEWLOG;
	}

	@Override
	public Class<CreateMessageViewLogResponse> getResponseClass() {
		return CreateMessageViewLogResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
