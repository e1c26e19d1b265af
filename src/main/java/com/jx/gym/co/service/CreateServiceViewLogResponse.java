/*
 * Empty ClientResponse subclass that adds nothing to its parent.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class CreateServiceViewLogResponse extends ClientResponse {

}
