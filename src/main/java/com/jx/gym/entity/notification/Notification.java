/*
 * Read-only notice with a title, content, label, image URLs, a creation time and a view count. The
 * image array and the Date are returned as stored, not copied.
 */
package com.jx.gym.entity.notification;

import java.io.Serializable;
import java.util.Date;

public class Notification implements Serializable {

	private String content;

	private Date createTime;

	private Long id;

	private String[] imageURLs;

	private String label;

	private String title;

	private Integer viewNo;

	public String getContent() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Long getId() {
		return id;
	}

	public String[] getImageURLs() {
		return imageURLs;
	}

	public String getLabel() {
		return label;
	}

	public String getTitle() {
		return title;
	}

	public Integer getViewNo() {
		return viewNo;
	}
}
