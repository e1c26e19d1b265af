/*
 * Specialises the paged request task for trainer lists, with User items as in the trainee loader;
 * the two constructors differ in observer registration.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetTrainerListRequest;
import com.jx.gym.co.account.GetTrainerListResponse;
import com.jx.gym.entity.account.User;

public class TrainerListLoader extends PagedRequestTask<GetTrainerListRequest, GetTrainerListResponse, User> {

	/**
	 * No observer is registered by this constructor.
	 */
	public TrainerListLoader(Context context, GetTrainerListRequest request) {
		super(context, request);
	}
	
	/**
	 * Registers the observer but, unlike the trainee loader, keeps the progress dialog setting.
	 */
	public TrainerListLoader(Context context, GetTrainerListRequest request, BaseRequestTask.DataObserver<GetTrainerListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
}
