/*
 * Declares no members of its own; all its content comes from ClientResponse.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientResponse;

public class CreateFeedbackResponse extends ClientResponse {

}
