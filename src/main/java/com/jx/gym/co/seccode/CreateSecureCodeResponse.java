/*
 * Empty ClientResponse subclass that adds no fields or behavior.
 */
package com.jx.gym.co.seccode;

import com.jx.common.co.ClientResponse;

public class CreateSecureCodeResponse extends ClientResponse {
}
