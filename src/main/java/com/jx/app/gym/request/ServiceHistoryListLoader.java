/*
 * Specialises the paged request task for service history, with ServiceHistoryItem as the item
 * type, and offers a single constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.service.GetServiceHistoryListRequest;
import com.jx.gym.co.service.GetServiceHistoryListResponse;
import com.jx.gym.entity.service.ServiceHistoryItem;

public class ServiceHistoryListLoader extends PagedRequestTask<GetServiceHistoryListRequest, GetServiceHistoryListResponse, ServiceHistoryItem> {

	/**
	 * There is no observer parameter, so none is registered here.
	 */
	public ServiceHistoryListLoader(Context context, GetServiceHistoryListRequest request) {
		super(context, request);
	}
	
}
