/*
 * Request for the GETHOMEPAGEINFO method with an optional city code, answered by
 * GetHomePageInfoResponse.
 */
package com.jx.gym.co.homepage;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetHomePageInfoRequest extends ClientRequest<GetHomePageInfoResponse> {

	private String cityCode;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETHOMEPAGEINFO;
	}

	@Override
	public Class<GetHomePageInfoResponse> getResponseClass() {
		return GetHomePageInfoResponse.class;
	}

	/**
	 * No validation: cityCode may be null or empty and the request still passes check.
	 */
	@Override
	public void check() throws ApiException {

	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
