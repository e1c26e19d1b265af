/*
 * Request that signs the caller up for one service, named by its id. Its setter comes before the
 * overrides, but call order does not matter.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class SignUpServiceRequest extends ClientRequest<SignUpServiceResponse> {

	/**
	 * Boxed Long, so it stays null until setServiceId is called.
	 */
	private Long serviceId;

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SIGNUPSERVICE;
	}

	@Override
	public Class<SignUpServiceResponse> getResponseClass() {
		return SignUpServiceResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
