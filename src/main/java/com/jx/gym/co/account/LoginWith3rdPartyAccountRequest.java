/*
 * Third-party login request for ApiMethod.LOGIN3RDPARTY, answered by
 * LoginWith3rdPartyAccountResponse. It carries the same six account fields as the bind request,
 * each filled by its own setter.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class LoginWith3rdPartyAccountRequest extends ClientRequest<LoginWith3rdPartyAccountResponse> {

	private String accessToken;

	private String accountGender;

	private String accountHeadPic;

	private String accountName;

	private String accountType;

	private String openId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.LOGIN3RDPARTY;
	}

	@Override
	public Class<LoginWith3rdPartyAccountResponse> getResponseClass() {
		return LoginWith3rdPartyAccountResponse.class;
	}

	/**
	 * Validation is empty, so a request missing openId or accessToken still goes out, and only the
	 * server can refuse it.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccountGender(String accountGender) {
		this.accountGender = accountGender;
	}

	public void setAccountHeadPic(String accountHeadPic) {
		this.accountHeadPic = accountHeadPic;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
