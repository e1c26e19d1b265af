/*
 * Request for the CANCELUSERCONCERN method, mirroring the add request field for field. It carries
 * the ids of the users to stop following, and check rejects a missing or empty list before the
 * request is used.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class CancelUserConcernRequest extends
		ClientRequest<CancelUserConcernResponse> {
	/**
	 * Ids to remove. The elements are not inspected, so an id that is not currently followed still
	 * passes check.
	 */
	private List<String> friendIdList;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CANCELUSERCONCERN;
	}

	@Override
	public Class<CancelUserConcernResponse> getResponseClass() {
		return CancelUserConcernResponse.class;
	}

	@Override
	public void check() throws ApiException {
		if(friendIdList==null || friendIdList.size()<1) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public List<String> getFriendIdList() {
		return friendIdList;
	}

	public void setFriendIdList(List<String> friendIdList) {
		this.friendIdList = friendIdList;
	}
}
