/*
 * Reply type for a message view log; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.msg;

import com.jx.common.co.ClientResponse;

public class CreateMessageViewLogResponse extends ClientResponse {

}
