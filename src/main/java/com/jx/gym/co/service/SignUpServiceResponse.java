/*
 * Empty ClientResponse subclass with no fields or methods of its own.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class SignUpServiceResponse extends ClientResponse {

}
