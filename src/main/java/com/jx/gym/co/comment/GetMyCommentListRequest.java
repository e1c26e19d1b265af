/*
 * Pairs with GetMyCommentListResponse and adds no fields of its own, so it carries only what
 * ClientPageListRequest already defines.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 * Paged request that is sent as ApiMethod.GETMYCOMMENTLIST.
 */
public class GetMyCommentListRequest extends ClientPageListRequest<GetMyCommentListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMYCOMMENTLIST;
	}

	@Override
	public Class<GetMyCommentListResponse> getResponseClass() {
		return GetMyCommentListResponse.class;
	}

	/**
	 * Nothing to validate here, so every instance passes check.
	 */
	@Override
	public void check() throws ApiException {
	}
}
