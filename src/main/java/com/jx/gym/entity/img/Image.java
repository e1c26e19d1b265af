/*
 * Metadata for one image: name, URL, byte size, width and height, uploader id, plus lists of
 * ImageLabel and Voice items placed on it. Size and dimensions are primitive longs, so any that
 * were never set read 0.
 */
package com.jx.gym.entity.img;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable {

	private long height;

	private String imgName;

	private List<ImageLabel> labels;

	private long size;

	private String URL;

	private String userID;

	/**
	 * Both lists are kept by reference; the getters and setters do not copy them.
	 */
	private List<Voice> voices;

	private long width;

	public void setHeight(long height) {
		this.height = height;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public List<ImageLabel> getLabels() {
		return labels;
	}

	public void setLabels(List<ImageLabel> labels) {
		this.labels = labels;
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

	public List<Voice> getVoices() {
		return voices;
	}

	public void setVoices(List<Voice> voices) {
		this.voices = voices;
	}

	public void setWidth(long width) {
		this.width = width;
	}
}
