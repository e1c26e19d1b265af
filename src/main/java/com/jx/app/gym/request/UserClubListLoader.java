/*
 * Specialises the paged request task for a user's club list, with Club items; the two constructors
 * differ only in observer registration.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.club.Club;

public class UserClubListLoader extends PagedRequestTask<GetUserClubListRequest, GetUserClubListResponse, Club> {

	public UserClubListLoader(Context context, GetUserClubListRequest request) {
		super(context, request);
	}
	
	/**
	 * Registers the observer after super and leaves the progress dialog unchanged.
	 */
	public UserClubListLoader(Context context, GetUserClubListRequest request, BaseRequestTask.DataObserver<GetUserClubListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
}
