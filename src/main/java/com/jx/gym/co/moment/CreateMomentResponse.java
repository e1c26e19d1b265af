/*
 * Reply type for moment creation; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientResponse;

public class CreateMomentResponse extends ClientResponse {

}
