/*
 * Cancels a booking through ApiMethod.CANCELCALENDARTIMEBOOKING with a bookingId and optional
 * remarks, answered by CalendarTimeBookingCancelResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CalendarTimeBookingCancelRequest extends ClientRequest<CalendarTimeBookingCancelResponse> {

	private Long bookingId;

	private String remarks;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CANCELCALENDARTIMEBOOKING;
	}

	@Override
	public Class<CalendarTimeBookingCancelResponse> getResponseClass() {
		return CalendarTimeBookingCancelResponse.class;
	}

	/**
	 * Empty validation: a null bookingId or remarks goes out as set.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setBookingId(Long bookingId) {
		this.bookingId = bookingId;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
