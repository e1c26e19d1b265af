/*
 * Request that records one view of a service, with the viewer's device, IP address and location
 * strings. It mirrors the moment and notification view log requests but keys on serviceId.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateServiceViewLogRequest extends ClientRequest<CreateServiceViewLogResponse> {

	private String device;

	private String iPAddress;

	private String location;

	/**
	 * Boxed Long, so it stays null until setServiceId is called.
	 */
	private Long serviceId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATESERVICEVIEWLOG;
	}

	@Override
	public Class<CreateServiceViewLogResponse> getResponseClass() {
		return CreateServiceViewLogResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setDevice(String device) {
		this.device = device;
	}

	/**
	 * Lowercase i after set matches the field name iPAddress.
	 */
	public void setiPAddress(String iPAddress) {
		this.iPAddress = iPAddress;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
}
