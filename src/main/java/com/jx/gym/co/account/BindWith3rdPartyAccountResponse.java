/*
 * Reply to a third-party account bind; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class BindWith3rdPartyAccountResponse extends ClientResponse {
	
}
