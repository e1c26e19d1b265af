/*
 * Specialises the paged request task for a user's fans list, with User items, through constructors
 * with and without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetUserFansListRequest;
import com.jx.gym.co.account.GetUserFansListResponse;
import com.jx.gym.entity.account.User;

public class UserFansListLoader extends PagedRequestTask<GetUserFansListRequest, GetUserFansListResponse, User> {
	
	/**
	 * No observer is registered by this constructor.
	 */
	public UserFansListLoader(Context context, GetUserFansListRequest request) {
		super(context, request);
	}
	
	/**
	 * Registers the observer after super and leaves the progress dialog unchanged.
	 */
	public UserFansListLoader(Context context, GetUserFansListRequest request, BaseRequestTask.DataObserver<GetUserFansListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
	
}
