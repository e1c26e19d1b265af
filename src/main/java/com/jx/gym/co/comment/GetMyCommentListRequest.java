package com.jx.gym.co.comment;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 * Paged request that is sent as ApiMethod.GETCOMMENTLIST, the same method name used for comment
 * lists in general.
 */
public class GetMyCommentListRequest extends ClientPageListRequest<GetMyCommentListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCOMMENTLIST;
	}

	@Override
	public Class<GetMyCommentListResponse> getResponseClass() {
		return GetMyCommentListResponse.class;
	}

	/**
	 * No fields of its own to validate; paging values come from ClientPageListRequest.
	 */
	@Override
	public void check() throws ApiException {
	}
}
