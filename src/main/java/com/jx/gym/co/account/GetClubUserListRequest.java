/*
 * Paged request for the GETCLUBUSERLIST method, listing a club's users. It inherits its paging
 * from ClientPageListRequest, and the reply is a page of User. check requires a club id; the user
 * type and keyword filters are optional.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetClubUserListRequest extends ClientPageListRequest<GetClubUserListResponse> {

	private String clubId;
	
	/**
	 * Optional filter, stored as a free string; check does not restrict it to any set of values.
	 */
	private String clubUserType;
	
	/**
	 * Optional search text; it may be null or empty without failing check.
	 */
	private String keywords;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBUSERLIST;
	}

	@Override
	public Class<GetClubUserListResponse> getResponseClass() {
		return GetClubUserListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		if(StringUtil.isEmpty(clubId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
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

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	
	
}
