/*
 * Mutable holder for one lesson slot produced when schedule entries are added in bulk. It keeps
 * the start and end time, title, location, remark, and whether adding the slot was confirmed.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import java.util.Date;

/**
 * 批量添加日程时生成的一个课时。
 */
public class BeanCoachNewCourseHour {

	private Date startTime;
	private Date endTime;
	private String title;
	private String location;
	private String remark;
	/**
	 * Stays false until setIsConfirmAdd is called.
	 */
	private boolean confirmAdd;

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isConfirmAdd() {
		return confirmAdd;
	}

	public void setIsConfirmAdd(boolean confirmAdd) {
		this.confirmAdd = confirmAdd;
	}
}
