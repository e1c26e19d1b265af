/*
 * Binds GetClubListRequest and GetClubListResponse to PagedRequestTask with Club as the entity
 * type.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.co.club.GetClubListResponse;
import com.jx.gym.entity.club.Club;

public class GetClubListTask extends PagedRequestTask<GetClubListRequest, GetClubListResponse, Club>{

	/**
	 * Only forwards context and request; no observer is registered.
	 */
	public GetClubListTask(Context context, GetClubListRequest request) {
		super(context, request);
	}

}
