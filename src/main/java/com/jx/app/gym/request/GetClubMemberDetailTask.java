/*
 * Binds GetClubMemberDetailRequest to GetClubMemberDetailResponse through BaseRequestTask, and
 * attaches the observer when constructed.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubMemberDetailRequest;
import com.jx.gym.co.club.GetClubMemberDetailResponse;

public class GetClubMemberDetailTask extends BaseRequestTask<GetClubMemberDetailRequest, GetClubMemberDetailResponse>{

	/**
	 * Hands context and request to the superclass first, then registers the observer, since Java
	 * requires super to come first.
	 */
	public GetClubMemberDetailTask(Context context, GetClubMemberDetailRequest request, DataObserver<GetClubMemberDetailResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
