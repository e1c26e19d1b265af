/*
 * Checked exception carrying an ErrorContans value whose code and message form the exception text,
 * e.g. TOKEN_ERROR gives "TOKEN_ERROR:登录凭证不合法".
 */
package com.jx.common.exception;

public class ApiException extends Exception {

	private static final long serialVersionUID = -238091758285157331L;

	private ErrorContans errorCode;

	/**
	 * A null errorCode throws NullPointerException while the message is built.
	 */
	public ApiException(ErrorContans errorCode) {
		super(errorCode.getErrorCode() + ":" + errorCode.getErrorMessge());
		this.errorCode = errorCode;
	}

	public ApiException(ErrorContans errorCode, Exception e) {
		super(errorCode.getErrorCode() + ":" + errorCode.getErrorMessge(), e);
		this.errorCode = errorCode;
	}

	public ErrorContans getErrorCode() {
		return errorCode;
	}

}
