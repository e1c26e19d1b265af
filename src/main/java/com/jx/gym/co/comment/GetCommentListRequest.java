/*
 * Paged request for ApiMethod.GETCOMMENTLIST listing comments under one root, given by rootId and
 * rootType, answered by GetCommentListResponse.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetCommentListRequest extends ClientPageListRequest<GetCommentListResponse> {

	private String rootId;

	private String rootType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCOMMENTLIST;
	}

	@Override
	public Class<GetCommentListResponse> getResponseClass() {
		return GetCommentListResponse.class;
	}

	/**
	 * Neither root field is required here, so an unset root is sent as is.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public void setRootType(String rootType) {
		this.rootType = rootType;
	}
}
