/*
 * Fetches a user's service sign-up detail via GetUserServiceSingUpDetailRequest through the base
 * request task, and registers the given observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetUserServiceSingUpDetailRequest;
import com.jx.gym.co.service.GetUserServiceSingUpDetailResponse;

public class UserServiceSignUpDetailLoader
			extends BaseRequestTask<GetUserServiceSingUpDetailRequest, GetUserServiceSingUpDetailResponse> {

	public UserServiceSignUpDetailLoader(
				Context context, 
				GetUserServiceSingUpDetailRequest request,
				DataObserver<GetUserServiceSingUpDetailResponse> dataObserver) {
		
		super(context, request);
		
		// The observer is registered after super, and the progress dialog setting is untouched.
		registerDataObserver(dataObserver);
	}

}
