/*
 * Rejects a booking through ApiMethod.REJECTCALENDARTIMEBOOKING with a bookingId and remarks,
 * answered by CalendarTimeBookingRejectResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CalendarTimeBookingRejectRequest extends ClientRequest<CalendarTimeBookingRejectResponse> {

	private Long bookingId;

	private String remarks;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.REJECTCALENDARTIMEBOOKING;
	}

	@Override
	public Class<CalendarTimeBookingRejectResponse> getResponseClass() {
		return CalendarTimeBookingRejectResponse.class;
	}

	/**
	 * Nothing is checked, so a null bookingId is sent and left for the server to refuse.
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
