/*
 * calendar is filled only by Gson and is null when the reply omits it.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.calendar.Calendar;

public class GetCalendarDetailResponse extends ClientResponse {

	private Calendar calendar;

	public Calendar getCalendar() {
		return calendar;
	}
}
