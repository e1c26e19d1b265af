/*
 * Serializable value object summarizing one calendar day: a date, a count of events and three
 * boolean flags by event kind, each read and written through plain accessors with no checks.
 */
package com.jx.gym.entity.calendar;

import java.io.Serializable;
import java.util.Date;

public class CalendarDayFlag implements Serializable {

	private static final long serialVersionUID = 6621323468592593844L;

	/**
	 * getDay and setDay pass this Date by reference, so a caller mutating it also changes this
	 * object's day.
	 */
	private Date day;
	/**
	 * Primitive fields default to 0 and false, and nothing here keeps the count consistent with
	 * the three flags.
	 */
	private int totalEventCount;
	private boolean hasFreeEvent;
	private boolean hasPersonalEvent;
	private boolean hasBusinessEvent;
	
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public int getTotalEventCount() {
		return totalEventCount;
	}
	public void setTotalEventCount(int totalEventCount) {
		this.totalEventCount = totalEventCount;
	}
	public boolean isHasFreeEvent() {
		return hasFreeEvent;
	}
	public void setHasFreeEvent(boolean hasFreeEvent) {
		this.hasFreeEvent = hasFreeEvent;
	}
	public boolean isHasPersonalEvent() {
		return hasPersonalEvent;
	}
	public void setHasPersonalEvent(boolean hasPersonalEvent) {
		this.hasPersonalEvent = hasPersonalEvent;
	}
	public boolean isHasBusinessEvent() {
		return hasBusinessEvent;
	}
	public void setHasBusinessEvent(boolean hasBusinessEvent) {
		this.hasBusinessEvent = hasBusinessEvent;
	}
}
