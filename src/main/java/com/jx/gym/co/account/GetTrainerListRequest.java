/*
 * Paged request for the GETTRAINERLIST method, listing trainers for a user id. It can also be
 * narrowed by a main-trainer flag and a club id. check requires only userId, so the other two
 * fields may be left unset.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetTrainerListRequest extends ClientPageListRequest<GetTrainerListResponse> {

	private String userId;
	
	/**
	 * Flag held as a string; check does not limit it to any fixed values.
	 */
	private String mainTrainerYN;
	
	/**
	 * Optional; unlike GetClubUserListRequest, a missing club id does not fail check here.
	 */
	private String clubId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAINERLIST;
	}

	@Override
	public Class<GetTrainerListResponse> getResponseClass() {
		return GetTrainerListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		if(StringUtil.isEmpty(userId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMainTrainerYN() {
		return mainTrainerYN;
	}

	public void setMainTrainerYN(String mainTrainerYN) {
		this.mainTrainerYN = mainTrainerYN;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
}
