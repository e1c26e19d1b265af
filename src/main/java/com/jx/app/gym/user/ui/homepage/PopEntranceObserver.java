/*
 * Receives a selection-data response. When the response carries a data block, it saves the full
 * response as JSON under save_pop_entrance and stores the rows in the activity's popEntries; a
 * null block leaves both untouched. Failures are only logged.
 */
package com.jx.app.gym.user.ui.homepage;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;

class PopEntranceObserver implements BaseRequestTask.DataObserver {
	
	final HomePageActivity activity;
	
	PopEntranceObserver(HomePageActivity activity) {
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
			.putString2(activity.context, "save_pop_entrance", values);
			activity.popEntries = response.getSelectionDataBlock().getDataRows();
		}
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
		Log.d("temp","@@@@@@@@@@@@@@@ErrorMsg@@ErrorMsg@@@@@@@@@@@@@@@"+errorMsg);
	}

}
