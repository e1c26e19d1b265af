/*
 * Handles the result of publishing a question from KnowledgeRaiseQuestionActivity. On success it
 * shows a toast, broadcasts ACTION_REFRESH_UPLOAD_PROGRESS so open lists can refresh, dismisses
 * the progress dialog and closes the activity. On failure it shows a toast and dismisses the
 * dialog but keeps the activity open.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.moment.CreateMomentResponse;

/**
 * Observer of the publishing moment requesting.
 */
class PublishMomentObserver implements BaseRequestTask.DataObserver {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeRaiseQuestionActivity activity;

	/**
	 * @param activity
	 *            Associated activity.
	 */
	PublishMomentObserver(KnowledgeRaiseQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		CreateMomentResponse response = (CreateMomentResponse) data;
		handlePublishSuccess(response);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {
		ToastUtils.show(activity, "\u63d0\u95ee\u5931\u8d25\uff01");

		// The activity is not finished here, so the typed question and images stay on screen.
		activity.disMissProgressDialog();
	}

	/**
	 * Handle response data.
	 * 
	 * @param response
	 */
	public void handlePublishSuccess(CreateMomentResponse response) {
		ToastUtils.show(activity, "\u63d0\u95ee\u6210\u529f\uff01");

		Intent intent = new Intent();
		intent.setAction("ACTION_REFRESH_UPLOAD_PROGRESS");
		activity.sendBroadcast(intent);

		// The progress dialog is dismissed before finish, so it is not left attached to a closing
		// window.
		activity.disMissProgressDialog();
		activity.finish();
	}
}
