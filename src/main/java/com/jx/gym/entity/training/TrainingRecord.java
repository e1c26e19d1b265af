/*
 * Read-only training record with a title, content, creator, item list, images and videos. It also
 * carries the plan-related fields toTitle, planRemarks, planStartDate and planEndDate as its own
 * values rather than as a reference to a TrainingPlan.
 */
package com.jx.gym.entity.training;

import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TrainingRecord implements Serializable {

	private String content;

	private User createdUser;

	private String createdUserId;

	private Date createTime;

	private Long id;

	private List<Image> imageList;

	/**
	 * Items are TrainingRecordItem entries, a separate type from the TrainingPlanItem list that a
	 * plan holds.
	 */
	private List<TrainingRecordItem> itemList;

	private Date planEndDate;

	private String planRemarks;

	private Date planStartDate;

	/**
	 * resourceType is a plain String, as on Moment, and this class does not check its value.
	 */
	private String resourceType;

	private String title;

	private String toTitle;

	private List<Video> videoList;

	public String getContent() {
		return content;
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

	public Long getId() {
		return id;
	}

	public List<Image> getImageList() {
		return imageList;
	}

	public List<TrainingRecordItem> getItemList() {
		return itemList;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public String getPlanRemarks() {
		return planRemarks;
	}

	public Date getPlanStartDate() {
		return planStartDate;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getTitle() {
		return title;
	}

	public String getToTitle() {
		return toTitle;
	}

	public List<Video> getVideoList() {
		return videoList;
	}
}
