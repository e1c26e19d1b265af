/*
 * Parameterless request bound to ApiMethod.UPDATECLUB, answered by UpdateClubResponse; its empty
 * check never blocks sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateClubRequest extends ClientRequest<UpdateClubResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECLUB;
	}

	@Override
	public Class<UpdateClubResponse> getResponseClass() {
		return UpdateClubResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
