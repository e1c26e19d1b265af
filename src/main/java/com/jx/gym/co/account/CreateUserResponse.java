/*
 * Adds no fields; callers can read only the shared ClientResponse data.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

public class CreateUserResponse extends ClientResponse {
}
