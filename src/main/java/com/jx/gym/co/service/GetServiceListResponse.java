/*
 * Paged ClientPageListResponse whose items are Service entities; it declares nothing else.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.Service;

public class GetServiceListResponse extends ClientPageListResponse<Service> {

}
