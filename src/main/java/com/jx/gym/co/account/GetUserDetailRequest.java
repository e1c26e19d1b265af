/*
 * Request for the GETUSERDETAIL method, keyed by account string like GetLightUserInfoRequest but
 * mapped to a separate method and reply type.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetUserDetailRequest extends ClientRequest<GetUserDetailResponse> {

	private String account;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETUSERDETAIL;
	}

	@Override
	public Class<GetUserDetailResponse> getResponseClass() {
		return GetUserDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

}
