/*
 * Parameterless request bound to ApiMethod.UPDATECLUBMEMBERCARD, answered by
 * UpdateClubMemberCardResponse; its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateClubMemberCardRequest extends ClientRequest<UpdateClubMemberCardResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECLUBMEMBERCARD;
	}

	@Override
	public Class<UpdateClubMemberCardResponse> getResponseClass() {
		return UpdateClubMemberCardResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
