/*
 * One booking against a calendar entry, carrying the booked user's name, phone and picture URL, a
 * status with remarks, a signed flag and timestamps. Every field is read-only and exposed by
 * getters alone.
 */
package com.jx.gym.entity.calendar;

import java.io.Serializable;
import java.util.Date;

public class CalendarTimeBooking implements Serializable {

	/**
	 * Points back at a Calendar, whose bookingList can in turn hold this booking, so the two
	 * objects may reference each other.
	 */
	private Calendar calendarInfo;

	private Date createTime;

	private Long id;

	private String isSignedYN;

	private Date lastUpdateTime;

	private String phoneNo;

	private String status;

	private String statusRemarks;

	private String userHeadImgURL;

	private String userName;

	public Calendar getCalendarInfo() {
		return calendarInfo;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Long getId() {
		return id;
	}

	public String getIsSignedYN() {
		return isSignedYN;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusRemarks() {
		return statusRemarks;
	}

	public String getUserHeadImgURL() {
		return userHeadImgURL;
	}

	public String getUserName() {
		return userName;
	}
}
