/*
 * Binds GetClubUserListRequest and GetClubUserListResponse to PagedRequestTask with User as the
 * entity type.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetClubUserListRequest;
import com.jx.gym.co.account.GetClubUserListResponse;
import com.jx.gym.entity.account.User;

public class GetClubUserListTask extends PagedRequestTask<GetClubUserListRequest, GetClubUserListResponse, User> {

	/**
	 * Only forwards context and request; no observer is registered here.
	 */
	public GetClubUserListTask(Context context, GetClubUserListRequest request) {
		super(context, request);
	}

}
