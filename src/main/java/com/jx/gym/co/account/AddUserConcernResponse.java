/*
 * Reply to an add-concern request; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class AddUserConcernResponse extends ClientResponse {
	
}
