/*
 * Sends a label-list request through the base request task, registers the given observer and
 * switches the progress dialog off.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.lbl.GetLabelListRequest;
import com.jx.gym.co.lbl.GetLabelListResponse;

public class LabelListLoader extends BaseRequestTask<GetLabelListRequest, GetLabelListResponse> {
	
	public LabelListLoader(Context context, GetLabelListRequest request, DataObserver<GetLabelListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
		// Passing false here keeps the progress-dialog flag off for every label load.
		setShowProgressDialog(false);
	}
	
}
