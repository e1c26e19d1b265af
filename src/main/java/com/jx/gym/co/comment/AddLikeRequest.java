/*
 * Request object for the ADDLIKE API method. It carries the liked item's id and type, an optional
 * liked user id and a like flag. It names AddLikeResponse as the type its reply is read into, and
 * check rejects it when the id or the type is empty.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class AddLikeRequest extends ClientRequest<AddLikeResponse> {
	private String likedUserId;
	private String likedId;
	private String likedType;
	private String isLikeYN;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDLIKE;
	}

	@Override
	public Class<AddLikeResponse> getResponseClass() {
		return AddLikeResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Only likedId and likedType are required; likedUserId and isLikeYN may stay unset and
		// still pass check.
		if (StringUtil.isEmpty(likedId) || StringUtil.isEmpty(likedType)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public String getLikedUserId() {
		return likedUserId;
	}

	public void setLikedUserId(String likedUserId) {
		this.likedUserId = likedUserId;
	}

	public String getLikedId() {
		return likedId;
	}

	public void setLikedId(String likedId) {
		this.likedId = likedId;
	}

	public String getLikedType() {
		return likedType;
	}

	public void setLikedType(String likedType) {
		this.likedType = likedType;
	}

	/**
	 * @return the isLikeYN
	 */
	public String getIsLikeYN() {
		return isLikeYN;
	}

	/**
	 * @param isLikeYN the isLikeYN to set
	 */
	public void setIsLikeYN(String isLikeYN) {
		this.isLikeYN = isLikeYN;
	}
}
