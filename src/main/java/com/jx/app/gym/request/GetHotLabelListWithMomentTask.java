/*
 * Binds GetHotLabelListWithMomentRequest to GetHotLabelListWithMomentResponse through
 * BaseRequestTask rather than PagedRequestTask, so no entity type is declared.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.lbl.GetHotLabelListWithMomentRequest;
import com.jx.gym.co.lbl.GetHotLabelListWithMomentResponse;

public class GetHotLabelListWithMomentTask extends BaseRequestTask<GetHotLabelListWithMomentRequest, GetHotLabelListWithMomentResponse> {

	/**
	 * Requires an observer, which is registered right after the superclass constructor runs.
	 */
	public GetHotLabelListWithMomentTask(Context context, GetHotLabelListWithMomentRequest request,
			DataObserver<GetHotLabelListWithMomentResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
