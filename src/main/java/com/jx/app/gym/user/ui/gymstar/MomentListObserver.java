/*
 * Receives the result of the moment-list request made for KnowledgeMomentListActivity. A
 * successful response is cast to GetMomentListResponse and its list size is written to the debug
 * log; a failed load does nothing.
 */
package com.jx.app.gym.user.ui.gymstar;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.umeng.socialize.utils.Log;

/**
 * Data observer of the moment list loaded by
 * {@link KnowledgeMomentListActivity}.
 * 
 */
class MomentListObserver implements BaseRequestTask.DataObserver {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeMomentListActivity activity;

	MomentListObserver(KnowledgeMomentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		GetMomentListResponse momentList = (GetMomentListResponse) data;
		logMomentCount(momentList);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {

	}

	public void logMomentCount(GetMomentListResponse momentList) {
		// Throws if the response list is null, since size is read without a check.
		Log.d("temp", "###########momentList####MOMENT_TYPE_KNOWLEDGE#####" + momentList.getList().size());
	}
}
