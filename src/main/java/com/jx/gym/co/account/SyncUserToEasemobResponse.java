/*
 * Response with no fields beyond ClientResponse, returned for the sync request.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class SyncUserToEasemobResponse extends ClientResponse {
}
