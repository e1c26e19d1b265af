/*
 * Request for the GETLIGHTUSER method, looking a user up by account string.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetLightUserInfoRequest extends ClientRequest<GetLightUserInfoResponse> {

	private String account;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETLIGHTUSER;
	}

	@Override
	public Class<GetLightUserInfoResponse> getResponseClass() {
		return GetLightUserInfoResponse.class;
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
