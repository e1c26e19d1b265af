/*
 * Specialises the paged request task for service participant groups, with ServiceParticipantGroup
 * items, and requires an observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetServiceParticipantGroupListRequest;
import com.jx.gym.co.service.GetServiceParticipantGroupListResponse;
import com.jx.gym.entity.service.ServiceParticipantGroup;

public class ServiceParticipantGroupListLoader
			extends PagedRequestTask<GetServiceParticipantGroupListRequest, GetServiceParticipantGroupListResponse, ServiceParticipantGroup> {

	/**
	 * The only constructor takes an observer typed to the full list response, a type nested in
	 * BaseRequestTask, and registers it after super.
	 */
	public ServiceParticipantGroupListLoader(
				Context context, 
				GetServiceParticipantGroupListRequest request,
				BaseRequestTask.DataObserver<GetServiceParticipantGroupListResponse> dataObserver) {
		
		super(context, request);
		
		registerDataObserver(dataObserver);
	}

}
