/*
 * Holds one user's preference flags for video autoplay on Wi-Fi and for four kinds of
 * notification, together with an id and a user id, as a plain serializable bean.
 */
package com.jx.gym.entity.account;

import java.io.Serializable;

public class UserSetting implements Serializable {

	private Long id;

	/**
	 * Each of the five YN preferences is a String rather than a boolean, so a preference that was
	 * never set reads as null, not false, and callers compare string values.
	 */
	private String isAutoPlayVideoUnderWifiYN;

	private String isReceiveAtNotificationYN;

	private String isReceiveCommentNotificationYN;

	private String isReceiveLikeNotificationYN;

	private String isReceiveSysNotificationYN;

	/**
	 * This field has a setter but no getter in this class, so callers can store the owning user id
	 * here but cannot read it back through this type.
	 */
	private String userId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIsAutoPlayVideoUnderWifiYN() {
		return isAutoPlayVideoUnderWifiYN;
	}

	public void setIsAutoPlayVideoUnderWifiYN(String isAutoPlayVideoUnderWifiYN) {
		this.isAutoPlayVideoUnderWifiYN = isAutoPlayVideoUnderWifiYN;
	}

	public String getIsReceiveAtNotificationYN() {
		return isReceiveAtNotificationYN;
	}

	public void setIsReceiveAtNotificationYN(String isReceiveAtNotificationYN) {
		this.isReceiveAtNotificationYN = isReceiveAtNotificationYN;
	}

	public String getIsReceiveCommentNotificationYN() {
		return isReceiveCommentNotificationYN;
	}

	public void setIsReceiveCommentNotificationYN(String isReceiveCommentNotificationYN) {
		this.isReceiveCommentNotificationYN = isReceiveCommentNotificationYN;
	}

	public String getIsReceiveLikeNotificationYN() {
		return isReceiveLikeNotificationYN;
	}

	public void setIsReceiveLikeNotificationYN(String isReceiveLikeNotificationYN) {
		this.isReceiveLikeNotificationYN = isReceiveLikeNotificationYN;
	}

	public String getIsReceiveSysNotificationYN() {
		return isReceiveSysNotificationYN;
	}

	public void setIsReceiveSysNotificationYN(String isReceiveSysNotificationYN) {
		this.isReceiveSysNotificationYN = isReceiveSysNotificationYN;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
