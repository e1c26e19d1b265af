/*
 * Binds GetClubStatisticsRequest to GetClubStatisticsResponse through BaseRequestTask, and
 * registers the caller's observer in its constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubStatisticsRequest;
import com.jx.gym.co.club.GetClubStatisticsResponse;

public class GetClubStatisticsTask extends BaseRequestTask<GetClubStatisticsRequest, GetClubStatisticsResponse> {

	public GetClubStatisticsTask(Context context,
			GetClubStatisticsRequest request,
			DataObserver<GetClubStatisticsResponse> observer) {
		super(context, request);
		// The observer is typed to GetClubStatisticsResponse, the superclass's second type
		// argument.
		registerDataObserver(observer);
	}

}
