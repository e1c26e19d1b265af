/*
 * Binds GetClubTrainerDetailRequest to GetClubTrainerDetailResponse through BaseRequestTask, and
 * registers the observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubTrainerDetailRequest;
import com.jx.gym.co.club.GetClubTrainerDetailResponse;

public class GetClubTrainerDetailTask extends BaseRequestTask<GetClubTrainerDetailRequest, GetClubTrainerDetailResponse>{

	/**
	 * This is the only constructor, so an observer must be passed along with the context and
	 * request.
	 */
	public GetClubTrainerDetailTask(Context context, GetClubTrainerDetailRequest request,
			DataObserver<GetClubTrainerDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
