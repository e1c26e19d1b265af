/*
 * Request that records one view of a moment, with the viewer's device, IP address and location
 * strings. Callers fill it through setters and nothing checks the values.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateMomentViewLogRequest extends ClientRequest<CreateMomentViewLogResponse> {

	private String device;

	private String iPAddress;

	private String location;

	/**
	 * Boxed Long, so it stays null until setMomentId is called.
	 */
	private Long momentId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEMOMENTVIEWLOG;
	}

	@Override
	public Class<CreateMomentViewLogResponse> getResponseClass() {
		return CreateMomentViewLogResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setDevice(String device) {
		this.device = device;
	}

	/**
	 * The setter name keeps the lowercase i of the field iPAddress; renaming either one changes
	 * the bean property name that setter-based tools see.
	 */
	public void setiPAddress(String iPAddress) {
		this.iPAddress = iPAddress;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}
}
