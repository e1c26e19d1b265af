/*
 * Read-only topic with a title, content, owner id and a momentCount that is an Integer and may be
 * null.
 */
package com.jx.gym.entity.topic;

import java.io.Serializable;

public class Topic implements Serializable {

	private String content;

	private Long id;

	private Integer momentCount;

	private String ownerId;

	private String title;

	public String getContent() {
		return content;
	}

	public Long getId() {
		return id;
	}

	public Integer getMomentCount() {
		return momentCount;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getTitle() {
		return title;
	}
}
