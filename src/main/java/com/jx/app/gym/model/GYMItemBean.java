/*
 * Serializable data holder for an item with a latitude and longitude, a title, content, a count
 * and a status, each reached through a plain getter and setter.
 */
package com.jx.app.gym.model;

import java.io.Serializable;

public class GYMItemBean implements Serializable {
	/**
	 * A fixed version id, so stored instances keep deserializing while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	public static int TYPE_DEFAULT = 0;
	public static int TYPE_SPECIAL = 1;
	private double latitude;
	private double longitude;
	private String title;
	private String content;
	private int count;
	private int status;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
