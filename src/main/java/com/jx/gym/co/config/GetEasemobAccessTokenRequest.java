/*
 * Parameterless request for the GETEASEMOBTOKEN method, answered with a
 * GetEasemobAccessTokenResponse.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetEasemobAccessTokenRequest extends ClientRequest<GetEasemobAccessTokenResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETEASEMOBTOKEN;
	}

	@Override
	public Class<GetEasemobAccessTokenResponse> getResponseClass() {
		return GetEasemobAccessTokenResponse.class;
	}

	/**
	 * No fields exist to validate, so check does nothing and every instance passes.
	 */
	@Override
	public void check() throws ApiException {

	}
}
