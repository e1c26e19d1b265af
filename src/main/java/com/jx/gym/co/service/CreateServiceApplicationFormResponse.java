/*
 * Empty ClientResponse subclass that adds no fields or methods.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class CreateServiceApplicationFormResponse extends ClientResponse {

}
