/*
 * Specialises the paged request task for the sign-up service list request, also with ServiceSignUp
 * items, and only passes arguments through.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.co.service.GetMySignUpServiceListResponse;
import com.jx.gym.entity.service.ServiceSignUp;

public class SignUpServiceListLoader extends PagedRequestTask<GetMySignUpServiceListRequest, GetMySignUpServiceListResponse, ServiceSignUp> {

	/**
	 * Registers no observer and keeps the default progress dialog setting.
	 */
	public SignUpServiceListLoader(Context context, GetMySignUpServiceListRequest request) {
		super(context, request);
	}
	
}
