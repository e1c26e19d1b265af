/*
 * Parameterless request bound to ApiMethod.GETCLUBCARDTYPEDETAIL, answered by
 * GetClubCardTypeDetailResponse; its empty check lets JXHttpClient always send it.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubCardTypeDetailRequest extends ClientRequest<GetClubCardTypeDetailResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBCARDTYPEDETAIL;
	}

	@Override
	public Class<GetClubCardTypeDetailResponse> getResponseClass() {
		return GetClubCardTypeDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
