/*
 * Response that carries a single upload token string, exposed only by a getter.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientResponse;

public class GetQiniuUploadTokenResponse extends ClientResponse {

	private String uploadToken;

	public String getUploadToken() {
		return uploadToken;
	}
}
