/*
 * Request to book a calendar slot, carrying a user name, a phone number and a calendar id for the
 * CREATECALENDARTIMEBOOKING method. Its reply type is CreateCalendarTimeBookingResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class CreateCalendarTimeBookingRequest extends ClientRequest<CreateCalendarTimeBookingResponse>{
	private String userName;
	private String phoneNo;
	/**
	 * Id of the calendar being booked; the accessors keep this spelling, so callers use
	 * getCarlendarId and setCarlendarId.
	 */
	private Long carlendarId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATECALENDARTIMEBOOKING;
	}

	@Override
	public Class<CreateCalendarTimeBookingResponse> getResponseClass() {
		return CreateCalendarTimeBookingResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// All three fields are required. The || chain stops at the first field that
		// StringUtil.isEmpty reports as empty and throws FIELD_INVALID, and the Long id passes
		// through the same helper as the two strings.
		if(StringUtil.isEmpty(userName) || StringUtil.isEmpty(phoneNo) || StringUtil.isEmpty(carlendarId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public Long getCarlendarId() {
		return carlendarId;
	}

	public void setCarlendarId(Long carlendarId) {
		this.carlendarId = carlendarId;
	}

}
