/*
 * Read-only channel record for a service, linked by serviceId. It holds a name, a status, a cover
 * image and description, a share URL, a chat room id, letvActivityId and a list of preview videos.
 */
package com.jx.gym.entity.service;

import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.List;

public class ServicePlayChannel implements Serializable {

	private String chatRoomId;

	private String coverDesc;

	private String coverImageURL;

	private Long id;

	private String letvActivityId;

	private String name;

	/**
	 * Preview videos are returned as the stored list, not as a copy.
	 */
	private List<Video> previewVideoList;

	private Long serviceId;

	private String shareURL;

	private String status;

	public String getChatRoomId() {
		return chatRoomId;
	}

	public String getCoverDesc() {
		return coverDesc;
	}

	public String getCoverImageURL() {
		return coverImageURL;
	}

	public Long getId() {
		return id;
	}

	public String getLetvActivityId() {
		return letvActivityId;
	}

	public String getName() {
		return name;
	}

	public List<Video> getPreviewVideoList() {
		return previewVideoList;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public String getShareURL() {
		return shareURL;
	}

	public String getStatus() {
		return status;
	}
}
