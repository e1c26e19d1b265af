/*
 * A text label placed on an image at the point given by locationX and locationY, together with the
 * image name and the user id of its author.
 */
package com.jx.gym.entity.img;

import java.io.Serializable;

public class ImageLabel implements Serializable {

	private String content;

	private String imgName;

	/**
	 * The coordinates are primitive doubles, so a label whose position was never set sits at 0.0,
	 * 0.0.
	 */
	private double locationX;

	private double locationY;

	private String userID;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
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

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
