/*
 * Request with no fields of its own that ties UPDATETOPIC to UpdateTopicResponse. Check throws
 * nothing.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class UpdateTopicRequest extends ClientRequest<UpdateTopicResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATETOPIC;
	}

	@Override
	public Class<UpdateTopicResponse> getResponseClass() {
		return UpdateTopicResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
