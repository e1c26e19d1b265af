/*
 * Fetches a moment's detail through the base request task, registering the caller's observer once
 * the superclass constructor has run.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.GetMomentDetailRequest;
import com.jx.gym.co.moment.GetMomentDetailResponse;

public class MomentDetailLoader extends BaseRequestTask<GetMomentDetailRequest, GetMomentDetailResponse> {

	public MomentDetailLoader(Context context, GetMomentDetailRequest request, DataObserver<GetMomentDetailResponse> dataObserver) {
		super(context, request);
		
		// The progress dialog setting is left at the superclass default.
		registerDataObserver(dataObserver);
	}
	
}
