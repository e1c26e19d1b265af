/*
 * Fetches one club by clubId through ApiMethod.GETCLUBDETAIL, answered by GetClubDetailResponse.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubDetailRequest extends ClientRequest<GetClubDetailResponse> {

	private String clubId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBDETAIL;
	}

	@Override
	public Class<GetClubDetailResponse> getResponseClass() {
		return GetClubDetailResponse.class;
	}

	/**
	 * A null clubId is not caught here.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
}
