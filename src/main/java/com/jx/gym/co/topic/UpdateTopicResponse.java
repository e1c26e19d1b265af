/*
 * Empty ClientResponse subclass that adds no fields or behaviour.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientResponse;

public class UpdateTopicResponse extends ClientResponse{

}
