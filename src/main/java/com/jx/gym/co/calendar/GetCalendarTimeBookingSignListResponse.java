/*
 * Paged reply of CalendarTimeBooking items, extended with an int totalSignedCount and a QRCode.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;
import com.jx.gym.entity.seccode.QRCode;

public class GetCalendarTimeBookingSignListResponse extends ClientPageListResponse<CalendarTimeBooking>{

	/**
	 * This is a primitive int, so it reads 0 until set.
	 */
	private int totalSignedCount;
	private QRCode signQRCode;
	
	public int getTotalSignedCount() {
		return totalSignedCount;
	}

	public void setTotalSignedCount(int totalSignedCount) {
		this.totalSignedCount = totalSignedCount;
	}

	public QRCode getSignQRCode() {
		return signQRCode;
	}

	public void setSignQRCode(QRCode signQRCode) {
		this.signQRCode = signQRCode;
	}

}
