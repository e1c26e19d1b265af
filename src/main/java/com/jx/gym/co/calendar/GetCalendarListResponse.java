/*
 * Paged list reply whose items are Calendar entities, built on ClientPageListResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class GetCalendarListResponse extends ClientPageListResponse<Calendar> {

}
