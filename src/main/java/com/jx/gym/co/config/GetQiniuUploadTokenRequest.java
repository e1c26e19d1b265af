/*
 * Request for the GETQINIUUPLOADTOKEN method, answered by GetQiniuUploadTokenResponse, that can
 * carry a key string.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetQiniuUploadTokenRequest extends ClientRequest<GetQiniuUploadTokenResponse> {

	/**
	 * Optional: check never looks at key, so a request with it null still passes.
	 */
	private String key;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETQINIUUPLOADTOKEN;
	}

	@Override
	public Class<GetQiniuUploadTokenResponse> getResponseClass() {
		return GetQiniuUploadTokenResponse.class;
	}

	@Override
	public void check() throws ApiException {

	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
