/*
 * Request carrying a list of Calendar entities for the CREATECALENDARBYBATCH method, with
 * CreateCalendarByBatchResponse as its reply type.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class CreateCalendarByBatchRequest extends ClientRequest<CreateCalendarByBatchResponse>{

	private List<Calendar> calendarList;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATECALENDARBYBATCH;
	}

	@Override
	public Class<CreateCalendarByBatchResponse> getResponseClass() {
		return CreateCalendarByBatchResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// A null list and an empty list both fail, and the null test comes first so size() is
		// never called on null. Only the size is checked, so null or untitled entries inside the
		// list pass, unlike CreateCalendarRequest, which requires a title.
		if (calendarList == null || calendarList.size() < 1) {
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
	}

	public List<Calendar> getCalendarList() {
		return calendarList;
	}

	public void setCalendarList(List<Calendar> calendarList) {
		this.calendarList = calendarList;
	}

}
