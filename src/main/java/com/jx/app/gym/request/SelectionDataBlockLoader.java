/*
 * Loads a selection data block, using the static-data request types, through the base request task
 * and registers the given observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;

public class SelectionDataBlockLoader extends BaseRequestTask<GetSelectionDataBlockRequest, GetSelectionDataBlockResponse> {
	
	public SelectionDataBlockLoader(Context context, GetSelectionDataBlockRequest request, DataObserver<GetSelectionDataBlockResponse> dataObserver) {
		super(context, request);
		
		// Unlike some sibling loaders, this one does not switch the progress dialog off.
		registerDataObserver(dataObserver);
	}
	
}
