/*
 * Handles a selection-data response: when it carries a data block, the whole response is saved as
 * JSON under save_beauty_entrance, and its rows become the activity's beautyEntries. A new
 * SelectionDataAdapter showing those rows is then set on itemGridView. Failures are only logged.
 */
package com.jx.app.gym.user.ui.homepage;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;

class BeautyEntranceObserver implements BaseRequestTask.DataObserver {
	
	final HomePageActivity activity;
	
	BeautyEntranceObserver(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(final Object data) {
		handleBeautyEntrance((GetSelectionDataBlockResponse) data);
	}
	
	public void handleBeautyEntrance(GetSelectionDataBlockResponse response) {
		if (response.getSelectionDataBlock() != null) {
			String values = JsonUtil.toJson(response);
			PrefsUtils
			.putString2(activity.context, "save_beauty_entrance", values);
			activity.beautyEntries = response.getSelectionDataBlock().getDataRows();
			// Each response builds a new adapter, so the grid shows exactly the latest rows.
			activity.selectionAdapter = new SelectionDataAdapter(activity);
			activity.itemGridView.setAdapter(activity.selectionAdapter);
			activity.selectionAdapter.setRows(activity.beautyEntries);
			activity.selectionAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
		Log.d("temp","@@@@@@@@@@@@@@@ErrorMsg@@ErrorMsg@@@@@@@@@@@@@@@"+errorMsg);
	}

}
