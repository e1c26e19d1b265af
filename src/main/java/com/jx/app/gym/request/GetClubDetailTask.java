/*
 * Binds GetClubDetailRequest to GetClubDetailResponse through BaseRequestTask, and registers one
 * observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.co.club.GetClubDetailResponse;

public class GetClubDetailTask extends BaseRequestTask<GetClubDetailRequest, GetClubDetailResponse> {

	/**
	 * Requires an observer; no constructor here omits it.
	 */
	public GetClubDetailTask(Context context, GetClubDetailRequest request,
			DataObserver<GetClubDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
