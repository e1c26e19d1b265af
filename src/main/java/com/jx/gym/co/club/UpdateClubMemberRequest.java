/*
 * Parameterless request bound to ApiMethod.UPDATECLUBMEMBER, answered by UpdateClubMemberResponse;
 * its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateClubMemberRequest extends ClientRequest<UpdateClubMemberResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECLUBMEMBER;
	}

	@Override
	public Class<UpdateClubMemberResponse> getResponseClass() {
		return UpdateClubMemberResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
