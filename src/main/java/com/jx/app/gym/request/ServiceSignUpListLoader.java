/*
 * Specialises the paged request task for service sign-up lists, with ServiceSignUp as the item
 * type, and has one pass-through constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetServiceSignUpListRequest;
import com.jx.gym.co.service.GetServiceSignUpListResponse;
import com.jx.gym.entity.service.ServiceSignUp;

public class ServiceSignUpListLoader
		extends PagedRequestTask<GetServiceSignUpListRequest, GetServiceSignUpListResponse, ServiceSignUp> {

	/**
	 * No observer is registered here.
	 */
	public ServiceSignUpListLoader(Context context, GetServiceSignUpListRequest request) {
		super(context, request);
	}
	
}
