/*
 * Binds GetClubEquimentDetailRequest to GetClubEquimentDetailResponse through BaseRequestTask, and
 * registers the supplied observer in the constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubEquimentDetailRequest;
import com.jx.gym.co.club.GetClubEquimentDetailResponse;

public class GetClubEquimentDetailTask extends BaseRequestTask<GetClubEquimentDetailRequest, GetClubEquimentDetailResponse> {

	/**
	 * Context and request reach the superclass unchanged before the observer is attached.
	 */
	public GetClubEquimentDetailTask(Context context,
			GetClubEquimentDetailRequest request,
			DataObserver<GetClubEquimentDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
