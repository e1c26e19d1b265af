/*
 * A voice clip with a name, URL, size and duration, pinned at an X and Y location like an
 * ImageLabel and tagged with a user id.
 */
package com.jx.gym.entity.img;

import java.io.Serializable;

public class Voice implements Serializable {

	/**
	 * Duration is a Long and may be null, unlike size, which is a primitive long and reads 0 when
	 * never set.
	 */
	private Long duration;

	private double locationX;

	private double locationY;

	private long size;

	private String URL;

	private String userID;

	private String voiceName;

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public double getLocationX() {
		return locationX;
	}

	public void setLocationX(double locationX) {
		this.locationX = locationX;
	}

	public double getLocationY() {
		return locationY;
	}

	public void setLocationY(double locationY) {
		this.locationY = locationY;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getURL() {
		return URL;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getVoiceName() {
		return voiceName;
	}

	public void setVoiceName(String voiceName) {
		this.voiceName = voiceName;
	}
}
