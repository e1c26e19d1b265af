/*
 * Empty ClientResponse subclass that declares no fields or behavior.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class CreateServiceSeatBookingResponse extends ClientResponse {

}
