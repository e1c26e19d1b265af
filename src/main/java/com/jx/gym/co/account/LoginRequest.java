/*
 * Login request for ApiMethod.LOGIN carrying account, password and loginType, answered by
 * LoginResponse, whose token can then be handed to JXHttpClient.setToken.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class LoginRequest extends ClientRequest<LoginResponse> {

	private String account;

	private String loginType;

	private String password;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.LOGIN;
	}

	@Override
	public Class<LoginResponse> getResponseClass() {
		return LoginResponse.class;
	}

	/**
	 * Blank credentials are not rejected here; the server's reply decides.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
}
