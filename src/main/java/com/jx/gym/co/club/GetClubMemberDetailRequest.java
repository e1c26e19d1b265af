/*
 * Parameterless request bound to ApiMethod.GETCLUBMEMBERDETAIL, answered by
 * GetClubMemberDetailResponse; its empty check never blocks sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubMemberDetailRequest extends ClientRequest<GetClubMemberDetailResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBMEMBERDETAIL;
	}

	@Override
	public Class<GetClubMemberDetailResponse> getResponseClass() {
		return GetClubMemberDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
