/*
 * Paged request with no fields of its own beyond the inherited paging ones. Its reply is read into
 * GetMyMessageListResponse, a page of MessageCenter entries.
 */
package com.jx.gym.co.msg;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 * 获取我的消息列表请求
 */
public class GetMyMessageListRequest extends ClientPageListRequest<GetMyMessageListResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return null;
	}

	@Override
	public Class<GetMyMessageListResponse> getResponseClass() {
		return GetMyMessageListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
	}

}
