/*
 * Response with no fields beyond ClientResponse, returned for trainer updates.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class UpdateUserTrainerResponse extends ClientResponse {
}
