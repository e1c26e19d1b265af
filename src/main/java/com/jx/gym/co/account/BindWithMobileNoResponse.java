/*
 * Reply to a mobile number bind; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class BindWithMobileNoResponse extends ClientResponse {
	
}
