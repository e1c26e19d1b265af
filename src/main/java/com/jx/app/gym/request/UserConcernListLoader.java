/*
 * Specialises the paged request task for a user's concern list, with User items, and offers
 * constructors with and without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetUserConcernListRequest;
import com.jx.gym.co.account.GetUserConcernListResponse;
import com.jx.gym.entity.account.User;

public class UserConcernListLoader extends PagedRequestTask<GetUserConcernListRequest, GetUserConcernListResponse, User> {

	/**
	 * No observer is registered here.
	 */
	public UserConcernListLoader(Context context, GetUserConcernListRequest request) {
		super(context, request);
	}
	
	/**
	 * DataObserver is nested in BaseRequestTask and typed to the whole concern list response.
	 */
	public UserConcernListLoader(Context context, GetUserConcernListRequest request, BaseRequestTask.DataObserver<GetUserConcernListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}

}
