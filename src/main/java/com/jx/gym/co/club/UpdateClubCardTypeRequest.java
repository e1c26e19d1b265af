/*
 * Parameterless request bound to ApiMethod.UPDATECLUBCARDTYPE, answered by
 * UpdateClubCardTypeResponse; its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateClubCardTypeRequest extends ClientRequest<UpdateClubCardTypeResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECLUBCARDTYPE;
	}

	@Override
	public Class<UpdateClubCardTypeResponse> getResponseClass() {
		return UpdateClubCardTypeResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
