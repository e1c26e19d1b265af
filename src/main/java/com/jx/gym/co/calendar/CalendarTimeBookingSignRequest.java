/*
 * Request that names one calendar by id for the SIGNCALENDARTIMEBOOKING API method. It declares
 * CalendarTimeBookingSignResponse as the type its reply is read into, and check() refuses it when
 * the id is empty.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class CalendarTimeBookingSignRequest extends ClientRequest<CalendarTimeBookingSignResponse>{

	private Long calendarId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SIGNCALENDARTIMEBOOKING;
	}

	@Override
	public Class<CalendarTimeBookingSignResponse> getResponseClass() {
		return CalendarTimeBookingSignResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// StringUtil.isEmpty is given a Long here; any id it reports as empty fails with
		// FIELD_INVALID.
		if(StringUtil.isEmpty(calendarId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getCalendarId() {
		return calendarId;
	}

	public void setCalendarId(Long calendarId) {
		this.calendarId = calendarId;
	}

}
