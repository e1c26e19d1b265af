/*
 * Serializable value for one media item. The url and the selection flag status are public fields,
 * the size is fixed at construction, and the duration is set afterwards.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import java.io.Serializable;

/**
 * 媒体库里的一个视频: 路径、是否选中、宽高(像素)和时长(毫秒)
 */
public class MediaModel implements Serializable {

	public String url;
	public boolean status;
	private int height;
	private int width;
	/**
	 * Boxed so it stays null until setDuration is called.
	 */
	private Long duration;

	public MediaModel(String url, boolean status, int height, int width) {
		this.url = url;
		this.status = status;
		this.height = height;
		this.width = width;
	}

	public String getUrl() {
		return url;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}
}
