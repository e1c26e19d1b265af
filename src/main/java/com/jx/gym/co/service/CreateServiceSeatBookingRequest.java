/*
 * Request that books a seat on a service for a user, given the seat number, service id and user
 * id.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateServiceSeatBookingRequest extends ClientRequest<CreateServiceSeatBookingResponse> {

	/**
	 * Primitive int, so it reads 0 if setSeatNumber is never called, while serviceId and userId
	 * stay null.
	 */
	private int seatNumber;

	private Long serviceId;

	private String userId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATESERVICESEATBOOKING;
	}

	@Override
	public Class<CreateServiceSeatBookingResponse> getResponseClass() {
		return CreateServiceSeatBookingResponse.class;
	}

	/**
	 * No rule here limits seatNumber, so zero or negative values are passed on.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setSeatNumber(int seatNumber) {
		this.seatNumber = seatNumber;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
