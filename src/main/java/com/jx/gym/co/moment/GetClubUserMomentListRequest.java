/*
 * Paged request for the GETClUBUSERMOMENTLIST API method. It carries a club id and a club user
 * type alongside the paging inherited from ClientPageListRequest. Replies are read into
 * GetClubUserMomentListResponse, a page of Moment entries.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubUserMomentListRequest extends ClientPageListRequest<GetClubUserMomentListResponse>{
	/**
	 * Both strings are held exactly as given through the hand-written accessors below.
	 */
	private String clubId;
	private String clubUserType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETClUBUSERMOMENTLIST;
	}

	@Override
	public Class<GetClubUserMomentListResponse> getResponseClass() {
		return GetClubUserMomentListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
		
	}
	
	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public String getClubUserType() {
		return clubUserType;
	}

	public void setClubUserType(String clubUserType) {
		this.clubUserType = clubUserType;
	}
}
