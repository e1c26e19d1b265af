/*
 * Serializable bean for one posted moment: text content, location, type and share target, the
 * posting user, counters for comments, likes and views, and attached images, videos, comments,
 * labels, services and topics. Only content, isLikedByMeYN, likeNo and shareTo can be set through
 * this class; every other field is read through a getter only.
 */
package com.jx.gym.entity.moment;

import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.topic.Topic;
import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Moment implements Serializable {

	private String camerModel;

	private List<Comment> commentList;

	/**
	 * The counters are Integer wrappers, so a missing count is null, and unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer commentNo;

	private String content;

	private Date createTime;

	private Integer distance;

	private Long id;

	private List<Image> imageList;

	/**
	 * Images appear twice: as raw URL strings here and as Image objects in imageList. Nothing in
	 * this class keeps the two in step.
	 */
	private String[] imageURLs;

	private String isCCByYN;

	private String isLikedByMeYN;

	private String isRequestHelpYN;

	/**
	 * Labels likewise appear as an id array next to labelList, which holds Label objects.
	 */
	private String[] labelIDArray;

	private List<Label> labelList;

	private Integer likeNo;

	private String location;

	private String momentType;

	private String resourceType;

	/**
	 * Services appear three ways: as an id array, as a single serviceIDs string and as a list of
	 * Service objects. This class does not derive any one of them from another.
	 */
	private String[] serviceIDArray;

	private String serviceIDs;

	private List<Service> serviceList;

	private String shareTo;

	private String title;

	private List<Topic> topicList;

	private User user;

	private String userId;

	private List<Video> videoList;

	private Integer viewByNo;

	public String getCamerModel() {
		return camerModel;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

	public Integer getCommentNo() {
		return commentNo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Integer getDistance() {
		return distance;
	}

	public Long getId() {
		return id;
	}

	public List<Image> getImageList() {
		return imageList;
	}

	public String[] getImageURLs() {
		return imageURLs;
	}

	public String getIsCCByYN() {
		return isCCByYN;
	}

	public String getIsLikedByMeYN() {
		return isLikedByMeYN;
	}

	public void setIsLikedByMeYN(String isLikedByMeYN) {
		this.isLikedByMeYN = isLikedByMeYN;
	}

	public String getIsRequestHelpYN() {
		return isRequestHelpYN;
	}

	public String[] getLabelIDArray() {
		return labelIDArray;
	}

	public List<Label> getLabelList() {
		return labelList;
	}

	public Integer getLikeNo() {
		return likeNo;
	}

	public void setLikeNo(Integer likeNo) {
		this.likeNo = likeNo;
	}

	public String getLocation() {
		return location;
	}

	public String getMomentType() {
		return momentType;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String[] getServiceIDArray() {
		return serviceIDArray;
	}

	public String getServiceIDs() {
		return serviceIDs;
	}

	public List<Service> getServiceList() {
		return serviceList;
	}

	public String getShareTo() {
		return shareTo;
	}

	public void setShareTo(String shareTo) {
		this.shareTo = shareTo;
	}

	public String getTitle() {
		return title;
	}

	public List<Topic> getTopicList() {
		return topicList;
	}

	public User getUser() {
		return user;
	}

	public String getUserId() {
		return userId;
	}

	public List<Video> getVideoList() {
		return videoList;
	}

	public Integer getViewByNo() {
		return viewByNo;
	}
}
