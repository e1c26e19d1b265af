/*
 * Specialises the paged request task for a user's trainers, with UserTrainer items, through a
 * single pass-through constructor.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetUserTrainerListRequest;
import com.jx.gym.co.account.GetUserTrainerListResponse;
import com.jx.gym.entity.account.UserTrainer;

public class UserTrainerListLoader extends PagedRequestTask<GetUserTrainerListRequest, GetUserTrainerListResponse, UserTrainer> {

	/**
	 * No observer is registered here.
	 */
	public UserTrainerListLoader(Context context, GetUserTrainerListRequest request) {
		super(context, request);
	}

}
