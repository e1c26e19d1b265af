/*
 * Request wrapping one Calendar for the UPDATECALENDAR method, replying with
 * UpdateCalendarResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.enums.ApiMethod;

public class UpdateCalendarRequest extends ClientRequest<UpdateCalendarResponse>{

	private Calendar calendar;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATECALENDAR;
	}

	@Override
	public Class<UpdateCalendarResponse> getResponseClass() {
		return UpdateCalendarResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// This is the same rule as CreateCalendarRequest: a null calendar, or one whose title
		// StringUtil.isEmpty reports as empty, fails with FIELD_INVALID. The calendar's id is not
		// checked here.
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
