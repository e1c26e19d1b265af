/*
 * Reply holding a HashMap from Long keys to CalendarDayFlag values; the setter stores the map it
 * is given, and the getter returns that same map.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.calendar.CalendarDayFlag;

import java.util.HashMap;

public class GetCalendarFlagsResponse extends ClientResponse{

	private HashMap<Long,CalendarDayFlag> dayFlagsMap;

	public HashMap<Long, CalendarDayFlag> getDayFlagsMap() {
		return dayFlagsMap;
	}

	public void setDayFlagsMap(HashMap<Long, CalendarDayFlag> dayFlagsMap) {
		this.dayFlagsMap = dayFlagsMap;
	}
	
	
}
