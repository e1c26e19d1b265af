/*
 * Request for the ADDUSERCONCERN method, carrying the ids of the users to add as concerns. It
 * names AddUserConcernResponse as its reply type, and check rejects a missing or empty id list.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class AddUserConcernRequest extends
		ClientRequest<AddUserConcernResponse> {
	/**
	 * Ids of the users to add. Only the list itself is checked, not its elements, so duplicate or
	 * null ids reach the server unchanged.
	 */
	private List<String> friendIdList;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDUSERCONCERN;
	}

	@Override
	public Class<AddUserConcernResponse> getResponseClass() {
		return AddUserConcernResponse.class;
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
