/*
 * Parameterless request bound to ApiMethod.ADDUSERTRAINER and answered by AddUserTrainerResponse;
 * its empty check means JXHttpClient's validation step never stops it.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class AddUserTrainerRequest extends ClientRequest<AddUserTrainerResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDUSERTRAINER;
	}

	@Override
	public Class<AddUserTrainerResponse> getResponseClass() {
		return AddUserTrainerResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
