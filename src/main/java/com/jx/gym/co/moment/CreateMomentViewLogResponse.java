/*
 * Reply type for a moment view log; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientResponse;

public class CreateMomentViewLogResponse extends ClientResponse {

}
