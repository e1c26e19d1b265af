/*
 * Parameterless request bound to ApiMethod.UPDATECLUBTRAINER, answered by
 * UpdateClubTrainerResponse; its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateClubTrainerRequest extends ClientRequest<UpdateClubTrainerResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECLUBTRAINER;
	}

	@Override
	public Class<UpdateClubTrainerResponse> getResponseClass() {
		return UpdateClubTrainerResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
