/*
 * Binds GetClubUserMomentListRequest and GetClubUserMomentListResponse to PagedRequestTask with
 * Moment as the entity type. The task can be built with or without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.moment.GetClubUserMomentListRequest;
import com.jx.gym.co.moment.GetClubUserMomentListResponse;
import com.jx.gym.entity.moment.Moment;

public class GetClubUserMomentListTask extends PagedRequestTask<GetClubUserMomentListRequest, GetClubUserMomentListResponse, Moment>{

	/**
	 * Registers no observer at construction.
	 */
	public GetClubUserMomentListTask(Context context,
			GetClubUserMomentListRequest request) {
		super(context, request);
	}

	/**
	 * Registers the given observer once super has initialized PagedRequestTask.
	 */
	public GetClubUserMomentListTask(Context context,
			GetClubUserMomentListRequest request,
			DataObserver<GetClubUserMomentListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
