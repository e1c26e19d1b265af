/*
 * Binds GetLatestClubTimetableRequest to GetLatestClubTimetableResponse through BaseRequestTask,
 * and registers the caller's observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetLatestClubTimetableRequest;
import com.jx.gym.co.club.GetLatestClubTimetableResponse;

public class GetLatestClubTimetableTask extends BaseRequestTask<GetLatestClubTimetableRequest, GetLatestClubTimetableResponse> {

	/**
	 * This is the only constructor. It forwards context and request up to the superclass, then
	 * attaches the observer.
	 */
	public GetLatestClubTimetableTask(Context context,
			GetLatestClubTimetableRequest request,
			DataObserver<GetLatestClubTimetableResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
