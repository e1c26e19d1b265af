/*
 * Reply type for a match event update; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class UpdateMatchEventResponse extends ClientResponse {

}
