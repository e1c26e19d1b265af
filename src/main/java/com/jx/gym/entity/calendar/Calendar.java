/*
 * Serializable bean for one calendar entry: its time span, location, owner and manager, recurrence
 * rule, status flags and the bookings made against it. Some fields carry only a getter and others
 * only a setter, so part of the state can only be written through this class and another part can
 * only be read. Related objects are held by reference: a booking list, a single
 * CalendarTimeBooking, owner and manager User objects and a list of Video entries.
 */
package com.jx.gym.entity.calendar;

import com.jx.gym.entity.account.User;
import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Calendar implements Serializable {

	/**
	 * The getter hands out the stored list itself, so changes made through it alter this object.
	 */
	private List<CalendarTimeBooking> bookingList;

	private String calenarType;

	private String createdUserId;

	private Date createTime;

	private String deleteYN;

	private String description;

	private Date endTime;

	private Long id;

	private String isPublicYN;

	private Date lastUpdateTime;

	private String location;

	private String managerId;

	/**
	 * Full manager record kept next to the plain managerId. Serializing a Calendar also writes
	 * this User, which must therefore be serializable itself.
	 */
	private User managerInfo;

	private String modifiedUserId;

	/**
	 * The mybookingId, myBookingInfo and mybookingStatus fields have getters but no setters, so
	 * nothing in this class assigns them, and they read null unless deserialization fills them.
	 */
	private Long mybookingId;

	private CalendarTimeBooking myBookingInfo;

	private String mybookingStatus;

	private String ownerId;

	private User ownerInfo;

	private String ownerType;

	private String refId;

	private String replayVideoURL;

	/**
	 * There is no getter, and the setter is spelled setrRule, so any code calling it must use that
	 * exact name.
	 */
	private String rRule;

	private Date startTime;

	private String status;

	private String title;

	/**
	 * This is an Integer, not an int, so an absent count reads as null, and unboxing it without a
	 * check throws NullPointerException.
	 */
	private Integer totalBookingCount;

	private Long trainingPlanId;

	private List<Video> videoList;

	public List<CalendarTimeBooking> getBookingList() {
		return bookingList;
	}

	public void setCalenarType(String calenarType) {
		this.calenarType = calenarType;
	}

	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDeleteYN(String deleteYN) {
		this.deleteYN = deleteYN;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIsPublicYN() {
		return isPublicYN;
	}

	public void setIsPublicYN(String isPublicYN) {
		this.isPublicYN = isPublicYN;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getManagerId() {
		return managerId;
	}

	public User getManagerInfo() {
		return managerInfo;
	}

	public void setModifiedUserId(String modifiedUserId) {
		this.modifiedUserId = modifiedUserId;
	}

	public Long getMybookingId() {
		return mybookingId;
	}

	public CalendarTimeBooking getMyBookingInfo() {
		return myBookingInfo;
	}

	public String getMybookingStatus() {
		return mybookingStatus;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public User getOwnerInfo() {
		return ownerInfo;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public String getRefId() {
		return refId;
	}

	public String getReplayVideoURL() {
		return replayVideoURL;
	}

	public void setrRule(String rRule) {
		this.rRule = rRule;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getTotalBookingCount() {
		return totalBookingCount;
	}

	public Long getTrainingPlanId() {
		return trainingPlanId;
	}

	public List<Video> getVideoList() {
		return videoList;
	}
}
