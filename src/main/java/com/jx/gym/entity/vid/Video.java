/*
 * Serializable bean describing one video and its preview image by name, URL, title, id and size.
 * Only name and previewImageName can be both read and written here; size can only be set, and id,
 * previewImageURL, title and URL can only be read.
 */
package com.jx.gym.entity.vid;

import java.io.Serializable;

public class Video implements Serializable {

	private Long id;

	private String name;

	private String previewImageName;

	private String previewImageURL;

	private long size;

	private String title;

	private String URL;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPreviewImageName() {
		return previewImageName;
	}

	public void setPreviewImageName(String previewImageName) {
		this.previewImageName = previewImageName;
	}

	public String getPreviewImageURL() {
		return previewImageURL;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getTitle() {
		return title;
	}

	public String getURL() {
		return URL;
	}
}
