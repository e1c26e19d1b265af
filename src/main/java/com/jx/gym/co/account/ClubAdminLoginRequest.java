/*
 * Parameterless request bound to ApiMethod.CLUBADMINLOGIN, answered by ClubAdminLoginResponse; its
 * empty check lets JXHttpClient send it unconditionally.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class ClubAdminLoginRequest extends ClientRequest<ClubAdminLoginResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CLUBADMINLOGIN;
	}

	@Override
	public Class<ClubAdminLoginResponse> getResponseClass() {
		return ClubAdminLoginResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
