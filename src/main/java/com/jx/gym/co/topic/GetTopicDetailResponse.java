/*
 * Response for the topic detail call, adding no fields to ClientResponse.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientResponse;

public class GetTopicDetailResponse extends ClientResponse {
}
