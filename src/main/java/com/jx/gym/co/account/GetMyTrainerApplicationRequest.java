/*
 * Request for the GETMYTRINERAPPLICATON method. It carries no fields of its own, so only what the
 * ClientRequest base holds goes with it.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMyTrainerApplicationRequest extends ClientRequest<GetMyTrainerApplicationResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMYTRINERAPPLICATON;
	}

	@Override
	public Class<GetMyTrainerApplicationResponse> getResponseClass() {
		return GetMyTrainerApplicationResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
	
}
