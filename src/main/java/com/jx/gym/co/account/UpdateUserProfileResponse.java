/*
 * Response with no fields beyond those ClientResponse provides, for profile updates.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class UpdateUserProfileResponse extends ClientResponse {
}
