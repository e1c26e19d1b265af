/*
 * Parameterless request for the GETCONFIG method, whose reply is read as
 * GetBackendConfigurationResponse; its check is empty, so any instance is accepted as is.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetBackendConfigurationRequest extends ClientRequest<GetBackendConfigurationResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCONFIG;
	}

	@Override
	public Class<GetBackendConfigurationResponse> getResponseClass() {
		return GetBackendConfigurationResponse.class;
	}

	@Override
	public void check() throws ApiException {

	}
}
