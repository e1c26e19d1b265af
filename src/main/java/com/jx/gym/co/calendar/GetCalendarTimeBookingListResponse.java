/*
 * Paged reply of CalendarTimeBooking items that also carries a single Calendar and two int counts.
 * Because the counts are primitives, a count left unset reads as 0 rather than null.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

public class GetCalendarTimeBookingListResponse extends ClientPageListResponse<CalendarTimeBooking> {

	/**
	 * A single Calendar held next to the paged booking items, not inside them.
	 */
	private Calendar calendarDetail;
	// 已确认数量
	private int totalApproved;
	// 待确认
	private int totalPending;
	public Calendar getCalendarDetail() {
		return calendarDetail;
	}

	public void setCalendarDetail(Calendar calendarDetail) {
		this.calendarDetail = calendarDetail;
	}

	public int getTotalApproved() {
		return totalApproved;
	}
	public void setTotalApproved(int totalApproved) {
		this.totalApproved = totalApproved;
	}
	public int getTotalPending() {
		return totalPending;
	}
	public void setTotalPending(int totalPending) {
		this.totalPending = totalPending;
	}
}
