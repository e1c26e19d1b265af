/*
 * Request with no fields of its own that ties SETSERVICEBACKGROUND to its response class. Check
 * throws nothing.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class SetServiceBackgroundRequest extends ClientRequest<SetServiceBackgroundResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SETSERVICEBACKGROUND;
	}

	@Override
	public Class<SetServiceBackgroundResponse> getResponseClass() {
		return SetServiceBackgroundResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
