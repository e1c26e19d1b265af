/*
 * Request for ApiMethod.UPDATEUSERPROFILE carrying a User and a list of Image objects, answered by
 * UpdateUserProfileResponse. The setters store the objects the caller passes.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class UpdateUserProfileRequest extends ClientRequest<UpdateUserProfileResponse> {

	private List<Image> imageList;

	private User user;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATEUSERPROFILE;
	}

	@Override
	public Class<UpdateUserProfileResponse> getResponseClass() {
		return UpdateUserProfileResponse.class;
	}

	/**
	 * No validation, so a null user or imageList is not caught before sending.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
