/*
 * Response that carries one Service object, read through its getter.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.service.Service;

public class GetServiceDetailResponse extends ClientResponse {

	private Service service;

	public Service getService() {
		return service;
	}
}
