/*
 * Base for typed API requests: each subclass names its ApiMethod, validates itself in check(), and
 * gives the ClientResponse subclass its reply maps to.
 */
package com.jx.common.co;

import com.jx.common.JXSession;
import com.jx.common.exception.ApiException;
import com.jx.common.util.JsonUtil;
import com.jx.gym.enums.ApiMethod;

/**
 * 客户端向服务端发送的Request对象，使用此对象可获得请求方法和特定参数
 */
public abstract class ClientRequest<T extends ClientResponse> {

	/**
	 * Stays null until setSession is called; getSession returns it as stored.
	 */
	private JXSession session;

	public abstract ApiMethod getApiMethod();

	public abstract void check() throws ApiException;

	public abstract Class<T> getResponseClass();

	/**
	 * 获得网络请求最终的post数据（本对象的JSON形式）
	 */
	public String getData() {
		// Serializes the runtime object, so fields declared in the subclass become part of the
		// post data.
		return JsonUtil.toJson(this);
	}

	/**
	 * 获取session
	 */
	public JXSession getSession() {
		return session;
	}

	/**
	 * 判断此请求是否需要缓存
	 */
	public boolean needCache() {
		return false;
	}

	/**
	 * set session
	 */
	public void setSession(JXSession session) {
		this.session = session;
	}

}
