/*
 * token comes only from Gson; if it is null, JXHttpClient.setToken throws TOKEN_ERROR.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class LoginResponse extends ClientResponse {

	private String token;

	public String getToken() {
		return token;
	}
}
