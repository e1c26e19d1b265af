/*
 * Request for the CREATEUSER method, wrapping a whole User entity as the payload.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.account.User;
import com.jx.gym.enums.ApiMethod;

public class CreateUserRequest extends ClientRequest<CreateUserResponse> {

	private User user;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEUSER;
	}

	@Override
	public Class<CreateUserResponse> getResponseClass() {
		return CreateUserResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
