/*
 * Parameterless request bound to ApiMethod.ADDCLUBMEMBERCARD, answered by
 * AddClubMemberCardResponse; its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class AddClubMemberCardRequest extends ClientRequest<AddClubMemberCardResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDCLUBMEMBERCARD;
	}

	@Override
	public Class<AddClubMemberCardResponse> getResponseClass() {
		return AddClubMemberCardResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
