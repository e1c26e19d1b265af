/*
 * Specialises the paged request task for moment lists, with Moment items, and offers constructors
 * with and without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

public class MomentListLoader extends PagedRequestTask<GetMomentListRequest, GetMomentListResponse, Moment> {

	/**
	 * Registers no observer here.
	 */
	public MomentListLoader(Context context, GetMomentListRequest request) {
		super(context, request);
	}
	
	/**
	 * DataObserver is the type nested in BaseRequestTask, typed to the full list response rather
	 * than to single Moment items.
	 */
	public MomentListLoader(Context context, GetMomentListRequest request, BaseRequestTask.DataObserver<GetMomentListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
	
}
