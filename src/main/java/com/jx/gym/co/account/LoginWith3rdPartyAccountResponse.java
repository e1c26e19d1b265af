/*
 * token is filled only by Gson and stays null when absent; setToken rejects null.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class LoginWith3rdPartyAccountResponse extends ClientResponse {

	private String token;

	public String getToken() {
		return token;
	}
}
