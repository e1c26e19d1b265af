/*
 * Request with no fields of its own that ties CREATETOPIC to CreateTopicResponse. Check throws
 * nothing.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateTopicRequest extends ClientRequest<CreateTopicResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATETOPIC;
	}

	@Override
	public Class<CreateTopicResponse> getResponseClass() {
		return CreateTopicResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
