/*
 * Reply type for a promotion update; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class UpdateMatchEventPromotionResponse extends ClientResponse {

}
