/*
 * Parameterless request for ApiMethod.UPDATEUSERTRAINER, answered by UpdateUserTrainerResponse;
 * its empty check never blocks sending.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateUserTrainerRequest extends ClientRequest<UpdateUserTrainerResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATEUSERTRAINER;
	}

	@Override
	public Class<UpdateUserTrainerResponse> getResponseClass() {
		return UpdateUserTrainerResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
