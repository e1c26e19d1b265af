/*
 * Read-only message entry with a title and content, a message type, the sending User and fields
 * describing a referenced item: its id, type, content, cover image URL and owner name.
 */
package com.jx.gym.entity.notification;

import com.jx.gym.entity.account.User;

import java.io.Serializable;
import java.util.Date;

public class MessageCenter implements Serializable {

	private String content;

	private Date createTime;

	private User fromUser;

	private Long id;

	private String msgType;

	private String refContent;

	private String refCoverImageURL;

	/**
	 * refId and refType are both plain Strings; this class pairs them but never interprets or
	 * checks them.
	 */
	private String refId;

	private String refOwnerName;

	private String refType;

	private String title;

	public String getContent() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public User getFromUser() {
		return fromUser;
	}

	public Long getId() {
		return id;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getRefContent() {
		return refContent;
	}

	public String getRefCoverImageURL() {
		return refCoverImageURL;
	}

	public String getRefId() {
		return refId;
	}

	public String getRefOwnerName() {
		return refOwnerName;
	}

	public String getRefType() {
		return refType;
	}

	public String getTitle() {
		return title;
	}
}
