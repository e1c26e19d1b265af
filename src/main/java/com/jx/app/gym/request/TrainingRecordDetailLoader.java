/*
 * Fetches a training record's detail through the base request task and registers the given
 * observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.GetTrainingRecordDetailRequest;
import com.jx.gym.co.training.GetTrainingRecordDetailResponse;

public class TrainingRecordDetailLoader
			extends BaseRequestTask<GetTrainingRecordDetailRequest, GetTrainingRecordDetailResponse> {
	
	public TrainingRecordDetailLoader(
				Context context, 
				GetTrainingRecordDetailRequest request, 
				DataObserver<GetTrainingRecordDetailResponse> dataObserver) {
		
		super(context, request);
		
		// The observer is registered after super, and the progress dialog is left at the
		// superclass default.
		registerDataObserver(dataObserver);
	}

}
