/*
 * Read-only history entry with a name, summary, detail text and a picture URL, exposed only
 * through getters.
 */
package com.jx.gym.entity.service;

import java.io.Serializable;

public class ServiceHistoryItem implements Serializable {

	private String detail;

	private String name;

	private String pictureURL;

	private String summary;

	public String getDetail() {
		return detail;
	}

	public String getName() {
		return name;
	}

	public String getPictureURL() {
		return pictureURL;
	}

	public String getSummary() {
		return summary;
	}
}
