/*
 * Empty reply type for UpdateServiceRequest; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;

public class UpdateServiceResponse extends ClientResponse{

}
