/*
 * Handles the result of the raise-question request for KnowledgeRaiseQuestionActivity. On success
 * it shows a toast, broadcasts ACTION_REFRESH_UPLOAD_PROGRESS, dismisses the progress dialog and
 * finishes the activity. On failure it shows a toast, logs the message and dismisses the dialog,
 * but leaves the activity open.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.moment.CreateMomentResponse;
import com.umeng.socialize.utils.Log;

class RaiseQuestionObserver implements BaseRequestTask.DataObserver {
	
	final KnowledgeRaiseQuestionActivity activity;
	
	RaiseQuestionObserver(KnowledgeRaiseQuestionActivity a_activity){
		activity=a_activity;
	}

	@Override
	public void onLoadFinishObserver(Object obj) {
		// The result is cast to CreateMomentResponse, so any other object type throws
		// ClassCastException here.
		onRaiseQuestionSuccess((CreateMomentResponse)obj);
	}


	public void onRaiseQuestionSuccess(CreateMomentResponse response) {
		ToastUtils.show(activity, "提问成功！");
		Intent intent = new Intent();
		intent.setAction("ACTION_REFRESH_UPLOAD_PROGRESS");
		activity.sendBroadcast(intent);
		activity.disMissProgressDialog();
		activity.finish();
	}
	

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		ToastUtils.show(activity, "提问失败！");
		Log.d("temp","##############mS request.ErrorMsg###################"+errorMsg);
		activity.disMissProgressDialog();
	}
}
