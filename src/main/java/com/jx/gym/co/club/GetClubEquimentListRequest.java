/*
 * Asks through GETCLUBEQUIMENTLIST for a paged list of the ClubEquiment records of one club,
 * inheriting paging fields from ClientPageListRequest.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

//获取用户场馆器材列表信息（一个场馆下的）
public class GetClubEquimentListRequest extends ClientPageListRequest<GetClubEquimentListResponse>{

	private String clubId; 

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBEQUIMENTLIST;
	}

	public Class<GetClubEquimentListResponse> getResponseClass() {
		return GetClubEquimentListResponse.class;
	}

	/**
	 * Throws ApiException with FIELD_INVALID when StringUtil.isEmpty judges clubId empty, so
	 * callers that run check cannot send a list request without a club.
	 */
	public void check() throws ApiException {
		if (StringUtil.isEmpty(clubId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}

	}
	
}
