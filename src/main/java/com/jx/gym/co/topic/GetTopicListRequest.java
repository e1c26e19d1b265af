/*
 * Paged list request for topics, narrowed by an owner id and an owner type. Both are strings, set
 * on their own and not checked against each other.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetTopicListRequest extends ClientPageListRequest<GetTopicListResponse> {

	private String ownerId;

	private String ownerType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTOPICLIST;
	}

	@Override
	public Class<GetTopicListResponse> getResponseClass() {
		return GetTopicListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
}
