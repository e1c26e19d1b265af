/*
 * Fetches user detail through the base request task, registering the caller's observer and turning
 * the progress dialog off.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;

public class UserDetailLoader extends BaseRequestTask<GetUserDetailRequest, GetUserDetailResponse> {

	public UserDetailLoader(Context context, GetUserDetailRequest request, DataObserver<GetUserDetailResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
		// Passing false disables the dialog for every user-detail load.
		setShowProgressDialog(false);
	}
	
}
