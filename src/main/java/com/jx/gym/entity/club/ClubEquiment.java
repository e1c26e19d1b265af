/*
 * Read-only equipment entry with a title, text content and a list of Video objects that is
 * returned by reference.
 */
package com.jx.gym.entity.club;

import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.List;

public class ClubEquiment implements Serializable {

	private String content;

	private String title;

	private List<Video> videoList;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public List<Video> getVideoList() {
		return videoList;
	}
}
