/*
 * Request with no fields of its own that binds the FILEUPLOAD ApiMethod to FileUploadResponse. Its
 * check method adds no validation and throws nothing.
 */
package com.jx.gym.co.img;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class FileUploadRequest extends ClientRequest<FileUploadResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.FILEUPLOAD;
	}

	@Override
	public Class<FileUploadResponse> getResponseClass() {
		return FileUploadResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
