/*
 * A training plan with a title, remarks, a date range, a creator, target users and a list of
 * TrainingPlanItem entries, plus flags about editing and records. The title, remarks, dates and
 * delete flag can be set; everything else is read through getters only.
 */
package com.jx.gym.entity.training;

import com.jx.gym.entity.account.User;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TrainingPlan implements Serializable {

	/**
	 * The three boolean flags are primitives, so each reads false until set, and their getters use
	 * the get prefix rather than is.
	 */
	private boolean canCreateRecordable;

	private User createdUser;

	private String createdUserId;

	private Date createTime;

	private String deleteYN;

	private Date endDate;

	private boolean hasRecord;

	private Long id;

	private boolean isEditable;

	private List<TrainingPlanItem> itemList;

	/**
	 * recordId is a Long kept next to the boolean hasRecord, and this class does not tie one to
	 * the other.
	 */
	private Long recordId;

	private String remarks;

	private Date startDate;

	private String title;

	private String toTitle;

	private List<User> toUserList;

	public boolean getCanCreateRecordable() {
		return canCreateRecordable;
	}

	public User getCreatedUser() {
		return createdUser;
	}

	public String getCreatedUserId() {
		return createdUserId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setDeleteYN(String deleteYN) {
		this.deleteYN = deleteYN;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean getHasRecord() {
		return hasRecord;
	}

	public Long getId() {
		return id;
	}

	public boolean getIsEditable() {
		return isEditable;
	}

	public List<TrainingPlanItem> getItemList() {
		return itemList;
	}

	public Long getRecordId() {
		return recordId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getToTitle() {
		return toTitle;
	}

	public List<User> getToUserList() {
		return toUserList;
	}
}
