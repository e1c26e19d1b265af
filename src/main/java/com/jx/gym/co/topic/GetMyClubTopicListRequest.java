/*
 * Paged request for the GETMYCLUBTOPICLIST API method. It adds no fields, and its replies are read
 * as GetMyClubTopicListResponse.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 * 获取当前学员所在俱乐部中的热议话题列表
 */
public class GetMyClubTopicListRequest  extends ClientPageListRequest<GetMyClubTopicListResponse>{

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMYCLUBTOPICLIST;
	}

	@Override
	public Class<GetMyClubTopicListResponse> getResponseClass() {
		return GetMyClubTopicListResponse.class;
	}

	/**
	 * Nothing is validated, so check always passes.
	 */
	@Override
	public void check() throws ApiException {
	}

}
