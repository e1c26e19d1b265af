/*
 * Receives the equipment-detail request's reply. On success it casts the result to the detail
 * response and opens EquimentDetailActivity with the equipment under the "equiment" extra.
 * Failures get no handling.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.gymhouse.instrument.EquimentDetailActivity;
import com.jx.gym.co.club.GetClubEquimentDetailResponse;

class EquipmentCallback implements BaseRequestTask.DataObserver {

	final CaptureActivity activity;

	EquipmentCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		openEquipmentDetail((GetClubEquimentDetailResponse) result);
	}
	
	public void openEquipmentDetail(GetClubEquimentDetailResponse result){
		// Uses the context that CaptureActivity stored in onCreate.
		Intent intent = new Intent(activity.context, EquimentDetailActivity.class);
		intent.putExtra("equiment", result.getEquiment());
		activity.startActivity(intent);
	}

	@Override
	public void onLoadFailObserver(String errCode, String failResult) {
	}
}
