/*
 * Mutable holder for the user ID and token; JXHttpClient.setToken fills both together, and both
 * are null until then.
 */
package com.jx.common;

/**
 * 会话：随请求一起发送（account 为用户ID，token 为登录凭证）
 */
public class JXSession {

	private String account;

	private String token;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
