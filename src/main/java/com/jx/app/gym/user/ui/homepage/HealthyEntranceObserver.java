/*
 * Receives a selection-data response. When the response contains a data block, it saves the whole
 * response as JSON under save_healthy_entrance and keeps the rows in the activity's
 * healthyEntries. Unlike the beauty entrance observer, it binds no adapter, and a null block
 * leaves both the saved value and the field untouched. Failures are only logged.
 */
package com.jx.app.gym.user.ui.homepage;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;

class HealthyEntranceObserver implements BaseRequestTask.DataObserver {
	
	final HomePageActivity activity;
	
	HealthyEntranceObserver(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(final Object data) {
		handleSelectionData((GetSelectionDataBlockResponse) data);
	}
	
	public void handleSelectionData(GetSelectionDataBlockResponse response) {
		if (response.getSelectionDataBlock() != null) {
			String values = JsonUtil.toJson(response);
			PrefsUtils
			.putString2(activity.context, "save_healthy_entrance", values);			
			activity.healthyEntries = response.getSelectionDataBlock().getDataRows();
		}
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
		Log.d("temp","@@@@@@@@@@@@@@@ErrorMsg@@ErrorMsg@@@@@@@@@@@@@@@"+errorMsg);
	}

}
