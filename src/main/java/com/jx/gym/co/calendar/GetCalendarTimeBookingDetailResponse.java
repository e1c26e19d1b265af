/*
 * Reply carrying one CalendarTimeBooking as bookingDetail; it pairs with
 * GetCalendarTimeBookingDetailRequest.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

public class GetCalendarTimeBookingDetailResponse extends ClientResponse{

	private CalendarTimeBooking bookingDetail;

	public CalendarTimeBooking getBookingDetail() {
		return bookingDetail;
	}

	public void setBookingDetail(CalendarTimeBooking bookingDetail) {
		this.bookingDetail = bookingDetail;
	}
	
	
}
