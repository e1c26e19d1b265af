/*
 * Outcome of a request: an optional error code and a response body, where success means only that
 * no error code has been set.
 */
package com.jx.common.co;

import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.JsonUtil;

/**
 * 请求后，客户端得到的响应式信息
 */
public class ClientResponse {

	private ErrorContans errorCode;
	private String body;

	public ErrorContans getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(ErrorContans errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Keeps only the exception's error code; its message and cause are dropped.
	 */
	public void setException(ApiException e) {
		errorCode = e.getErrorCode();
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isSuccess() {
		return errorCode == null;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
