/*
 * Request for ApiMethod.RESETUSERPASSWORD that names a user by userId and carries newPassword,
 * answered by ResetUserPasswordResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class ResetUserPasswordRequest extends ClientRequest<ResetUserPasswordResponse> {

	private String newPassword;

	private String userId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.RESETUSERPASSWORD;
	}

	@Override
	public Class<ResetUserPasswordResponse> getResponseClass() {
		return ResetUserPasswordResponse.class;
	}

	/**
	 * No length or emptiness rule on newPassword; JXHttpClient sends whatever was set.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
