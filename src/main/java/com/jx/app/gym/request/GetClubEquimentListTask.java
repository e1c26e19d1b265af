/*
 * Binds GetClubEquimentListRequest and GetClubEquimentListResponse to PagedRequestTask with
 * ClubEquiment as the entity type.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetClubEquimentListRequest;
import com.jx.gym.co.club.GetClubEquimentListResponse;
import com.jx.gym.entity.club.ClubEquiment;

public class GetClubEquimentListTask extends PagedRequestTask<GetClubEquimentListRequest, GetClubEquimentListResponse, ClubEquiment> {

	/**
	 * The only constructor takes no observer, so none is registered at construction.
	 */
	public GetClubEquimentListTask(Context context,
			GetClubEquimentListRequest request) {
		super(context, request);
	}

}
