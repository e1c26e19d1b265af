/*
 * Sends a club's image and video lists, along with a resource type, through SETCLUBRESOURCES, with
 * SetClubResourcesResponse as the reply type. Unlike the other club requests here, clubId is a
 * Long.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.vid.Video;
import com.jx.gym.enums.ApiMethod;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 设置场馆的相关图片信息
 */
public class SetClubResourcesRequest extends ClientRequest<SetClubResourcesResponse> {

	private Long clubId;//场馆ID
	private String  resourceType;//资源类型 
	
	/**
	 * Both lists start empty rather than null, so the getters return a usable list even if never
	 * set; a setter given null replaces that list with null.
	 */
	private List<Image> imageList = new ArrayList<Image>();
	private List<Video> videoList = new ArrayList<Video>();
	
	public ApiMethod getApiMethod() {
		return ApiMethod.SETCLUBRESOURCES;
	}

	public Class<SetClubResourcesResponse> getResponseClass() {
		return SetClubResourcesResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	

	public List<Image> getImageList() {
		return imageList;
	}

	/**
	 * Keeps the caller's list itself, so later additions to it change the request.
	 */
	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public List<Video> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<Video> videoList) {
		this.videoList = videoList;
	}

	public Long getClubId() {
		return clubId;
	}

	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	


}
