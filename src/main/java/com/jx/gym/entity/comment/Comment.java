/*
 * A comment attached to a root item identified by rootId and rootType, with text or voice content,
 * optional image URLs, a reply target, a score and the posting User. The creating user id, reply
 * target, root fields and like flag have setters only, while id and userId have getters only, so
 * those values flow through this class in one direction.
 */
package com.jx.gym.entity.comment;

import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Voice;

import java.io.Serializable;
import java.util.Date;

public class Comment implements Serializable {

	private String content;

	private String createdUserId;

	private Date createTime;

	private Long id;

	/**
	 * The array is stored and returned as given, with no copy made, so callers share it with this
	 * object.
	 */
	private String[] imageURLs;

	private String isLikeYN;

	private String isVoiceYN;

	private String replyToUserId;

	private String rootId;

	private String rootType;

	/**
	 * This is a primitive int, so a comment never given a score reads 0, which cannot be told
	 * apart from an explicit score of 0.
	 */
	private int satisScore;

	private User user;

	private String userId;

	private Voice voice;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getId() {
		return id;
	}

	public String[] getImageURLs() {
		return imageURLs;
	}

	public void setImageURLs(String[] imageURLs) {
		this.imageURLs = imageURLs;
	}

	public void setIsLikeYN(String isLikeYN) {
		this.isLikeYN = isLikeYN;
	}

	public String getIsVoiceYN() {
		return isVoiceYN;
	}

	public void setIsVoiceYN(String isVoiceYN) {
		this.isVoiceYN = isVoiceYN;
	}

	public void setReplyToUserId(String replyToUserId) {
		this.replyToUserId = replyToUserId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public void setRootType(String rootType) {
		this.rootType = rootType;
	}

	public int getSatisScore() {
		return satisScore;
	}

	public void setSatisScore(int satisScore) {
		this.satisScore = satisScore;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getUserId() {
		return userId;
	}

	public Voice getVoice() {
		return voice;
	}

	public void setVoice(Voice voice) {
		this.voice = voice;
	}
}
