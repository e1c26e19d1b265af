/*
 * Empty ClientResponse subclass with no members of its own.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class CreateServiceResponse extends ClientResponse {

}
