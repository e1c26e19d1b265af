/*
 * Request wrapping one Calendar for the CREATECALENDAR method, replying with
 * CreateCalendarResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.enums.ApiMethod;

public class CreateCalendarRequest extends ClientRequest<CreateCalendarResponse>{

	private Calendar calendar;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATECALENDAR;
	}

	@Override
	public Class<CreateCalendarResponse> getResponseClass() {
		return CreateCalendarResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The null test comes first, so getTitle is never called on a null calendar. A calendar
		// whose title StringUtil.isEmpty reports as empty fails with FIELD_INVALID; no other
		// Calendar field is checked.
		if(calendar == null || StringUtil.isEmpty(calendar.getTitle())){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

}
