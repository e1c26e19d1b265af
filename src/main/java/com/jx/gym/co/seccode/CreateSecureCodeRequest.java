/*
 * Request with no fields of its own that ties CREATESECCODE to CreateSecureCodeResponse. Its check
 * method adds no validation.
 */
package com.jx.gym.co.seccode;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateSecureCodeRequest extends ClientRequest<CreateSecureCodeResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATESECCODE;
	}

	@Override
	public Class<CreateSecureCodeResponse> getResponseClass() {
		return CreateSecureCodeResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
