/*
 * Reply type for promotion submission; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class SubmitMatchEventPromotionResponse extends ClientResponse {

}
