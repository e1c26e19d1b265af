/*
 * Binds GetClubCardTypeListRequest and GetClubCardTypeListResponse to PagedRequestTask with
 * ClubCardType as the entity type. It has constructors for building the task with or without an
 * observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetClubCardTypeListRequest;
import com.jx.gym.co.club.GetClubCardTypeListResponse;
import com.jx.gym.entity.club.ClubCardType;

public class GetClubCardTypeListTask extends PagedRequestTask<GetClubCardTypeListRequest, GetClubCardTypeListResponse, ClubCardType> {

	/**
	 * Leaves the task with no observer registered by this constructor.
	 */
	public GetClubCardTypeListTask(Context context, GetClubCardTypeListRequest request) {
		super(context, request);
	}

	/**
	 * Registers the observer only after PagedRequestTask has been constructed.
	 */
	public GetClubCardTypeListTask(Context context, GetClubCardTypeListRequest request,
			DataObserver<GetClubCardTypeListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
