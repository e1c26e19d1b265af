/*
 * Response with no fields beyond ClientResponse, returned for setting updates.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class UpdateUserSettingResponse extends ClientResponse {
}
