/*
 * Serializable pair of an account type and an open id. Both can only be read, since the class
 * offers no setters.
 */
package com.jx.gym.entity.account;

import java.io.Serializable;

public class ThirdPartyAccount implements Serializable {

	private String accountType;

	private String openId;

	public String getAccountType() {
		return accountType;
	}

	public String getOpenId() {
		return openId;
	}
}
