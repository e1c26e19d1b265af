/*
 * Request for ApiMethod.BINDMOBILENO that carries an account and a mobile number, answered by
 * BindWithMobileNoResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class BindWithMobileNoRequest extends ClientRequest<BindWithMobileNoResponse> {

	private String account;

	private String mobileNo;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.BINDMOBILENO;
	}

	@Override
	public Class<BindWithMobileNoResponse> getResponseClass() {
		return BindWithMobileNoResponse.class;
	}

	/**
	 * Any values pass, including null or a badly formed number; JXHttpClient sends the request
	 * without objection.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
}
