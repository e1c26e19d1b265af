/*
 * user is filled only by Gson from the reply and is null when the server omits it.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.account.User;

public class GetUserDetailResponse extends ClientResponse {

	private User user;

	public User getUser() {
		return user;
	}
}
