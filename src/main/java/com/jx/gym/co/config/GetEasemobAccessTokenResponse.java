/*
 * Response type for its API call; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientResponse;

public class GetEasemobAccessTokenResponse extends ClientResponse {
}
