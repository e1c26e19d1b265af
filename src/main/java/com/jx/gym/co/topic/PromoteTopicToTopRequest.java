/*
 * Request with no fields of its own. The class name reads promote-topic, while the ApiMethod
 * constant it returns is TOPICPROMOTETOP, so search for both names.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class PromoteTopicToTopRequest extends ClientRequest<PromoteTopicToTopResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.TOPICPROMOTETOP;
	}

	@Override
	public Class<PromoteTopicToTopResponse> getResponseClass() {
		return PromoteTopicToTopResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
