/*
 * Specialises the paged request task for trainee lists, with User items, offering a plain
 * constructor and one that also registers an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.co.account.GetTraineeListResponse;
import com.jx.gym.entity.account.User;

public class TraineeListLoader extends PagedRequestTask<GetTraineeListRequest, GetTraineeListResponse, User> {

	public TraineeListLoader(Context context, GetTraineeListRequest request) {
		super(context, request);
	}
	
	public TraineeListLoader(Context context, GetTraineeListRequest request, BaseRequestTask.DataObserver<GetTraineeListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
		// Only the observer constructor turns the progress dialog off; the plain one leaves it as
		// it is.
		setShowProgressDialog(false);
	}
	
}
