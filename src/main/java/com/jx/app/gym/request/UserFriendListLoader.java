/*
 * Loads a user's friend list through the base request task rather than the paged one, and
 * registers the caller's observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserFriendListRequest;
import com.jx.gym.co.account.GetUserFriendListResponse;

public class UserFriendListLoader extends BaseRequestTask<GetUserFriendListRequest, GetUserFriendListResponse> {

	public UserFriendListLoader(Context context, GetUserFriendListRequest request, DataObserver<GetUserFriendListResponse> dataObserver) {
		super(context, request);
		
		// The progress dialog flag is left as it is.
		registerDataObserver(dataObserver);
	}
	
}
