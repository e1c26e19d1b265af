/*
 * Paged club search for ApiMethod.GETCLUBLIST by city code, keywords and the user's position,
 * answered by GetClubListResponse.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubListRequest extends ClientPageListRequest<GetClubListResponse> {

	private String cityCode;

	private String keywords;

	/**
	 * The coordinates are boxed, so either can stay null on its own; check() does not require both
	 * or range-check them.
	 */
	private Double userLat;

	private Double userLng;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBLIST;
	}

	@Override
	public Class<GetClubListResponse> getResponseClass() {
		return GetClubListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setUserLat(Double userLat) {
		this.userLat = userLat;
	}

	public void setUserLng(Double userLng) {
		this.userLng = userLng;
	}
}
