/*
 * Binds GetClubTrainerListRequest and GetClubTrainerListResponse to PagedRequestTask with
 * ClubTrainer as the entity type. The task can be built with or without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetClubTrainerListRequest;
import com.jx.gym.co.club.GetClubTrainerListResponse;
import com.jx.gym.entity.club.ClubTrainer;

public class GetClubTrainerListTask extends PagedRequestTask<GetClubTrainerListRequest, GetClubTrainerListResponse, ClubTrainer> {

	/**
	 * Forwards context and request, then registers the observer, which is typed on the response
	 * class.
	 */
	public GetClubTrainerListTask(Context context,
			GetClubTrainerListRequest request,
			DataObserver<GetClubTrainerListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}
	
	/**
	 * Creates the task without attaching an observer.
	 */
	public GetClubTrainerListTask(Context context, GetClubTrainerListRequest request){
		super(context, request);
	}

}
