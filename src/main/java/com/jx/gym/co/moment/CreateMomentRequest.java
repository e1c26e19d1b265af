/*
 * Request that collects everything needed to post a moment: text, title, media lists, mentioned
 * users, location and several id strings. Callers fill it through setters and then read the method
 * and response type from it. No getters are shown here. Its check method validates nothing, so
 * every field may still be null when the request goes out.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.vid.Video;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class CreateMomentRequest extends ClientRequest<CreateMomentResponse> {

	/**
	 * Mentioned users are held as a list, while labels, services and topics are held as single
	 * strings below.
	 */
	private List<String> atUserIdList;

	private String camerModel;

	private String content;

	private List<Image> imageList;

	/**
	 * A string flag rather than a boolean, so any value the caller passes is kept as given.
	 */
	private String isRequestHelpYN;

	/**
	 * One string rather than a list; how several ids are joined is not set here.
	 */
	private String labelIDs;

	private String location;

	private String momentType;

	private String serviceIDs;

	private String shareTo;

	private String title;

	private String topicIds;

	private String userId;

	private List<Video> videoList;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEMOMENT;
	}

	@Override
	public Class<CreateMomentResponse> getResponseClass() {
		return CreateMomentResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	/**
	 * Stores the caller's list itself with no copy, so later changes to that list show up in this
	 * request.
	 */
	public void setAtUserIdList(List<String> atUserIdList) {
		this.atUserIdList = atUserIdList;
	}

	public void setCamerModel(String camerModel) {
		this.camerModel = camerModel;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Keeps the caller's list with no copy, as the video list setter also does.
	 */
	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public void setIsRequestHelpYN(String isRequestHelpYN) {
		this.isRequestHelpYN = isRequestHelpYN;
	}

	public void setLabelIDs(String labelIDs) {
		this.labelIDs = labelIDs;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMomentType(String momentType) {
		this.momentType = momentType;
	}

	public void setServiceIDs(String serviceIDs) {
		this.serviceIDs = serviceIDs;
	}

	public void setShareTo(String shareTo) {
		this.shareTo = shareTo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicIds(String topicIds) {
		this.topicIds = topicIds;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVideoList(List<Video> videoList) {
		this.videoList = videoList;
	}
}
