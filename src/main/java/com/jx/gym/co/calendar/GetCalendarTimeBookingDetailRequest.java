/*
 * Request naming one booking by bookingId for the GETCALENDARTIMEBOOKINGDETAIL method, with
 * GetCalendarTimeBookingDetailResponse as its reply type.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetCalendarTimeBookingDetailRequest extends ClientRequest<GetCalendarTimeBookingDetailResponse>{

	/**
	 * Keyed on a booking rather than a calendar, unlike the other single-id requests in this
	 * package.
	 */
	private Long bookingId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCALENDARTIMEBOOKINGDETAIL;
	}

	@Override
	public Class<GetCalendarTimeBookingDetailResponse> getResponseClass() {
		return GetCalendarTimeBookingDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Refused with FIELD_INVALID when StringUtil.isEmpty reports the id as empty.
		if(StringUtil.isEmpty(bookingId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getBookingId() {
		return bookingId;
	}

	public void setBookingId(Long bookingId) {
		this.bookingId = bookingId;
	}

}
