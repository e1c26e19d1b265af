/*
 * Reply type for setting a moment's status; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientResponse;

public class SetMomentStatusResponse extends ClientResponse {

}
