/*
 * Approves a booking through ApiMethod.APPROVECALENDARTIMEBOOKING, identified by bookingId and
 * answered by CalendarTimeBookingApproveResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CalendarTimeBookingApproveRequest extends ClientRequest<CalendarTimeBookingApproveResponse> {

	/**
	 * bookingId is a boxed Long, so it can stay null, and check() does not catch that.
	 */
	private Long bookingId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.APPROVECALENDARTIMEBOOKING;
	}

	@Override
	public Class<CalendarTimeBookingApproveResponse> getResponseClass() {
		return CalendarTimeBookingApproveResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setBookingId(Long bookingId) {
		this.bookingId = bookingId;
	}
}
