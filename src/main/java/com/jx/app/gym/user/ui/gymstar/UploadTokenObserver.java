/*
 * Handles the reply to the upload token request for KnowledgeRaiseQuestionActivity. On success it
 * passes the token string to setSelectedImagePath and writes it to the debug log; a failure does
 * nothing.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;

/**
 * Observer of the upload token request.
 * 
 */
class UploadTokenObserver implements BaseRequestTask.DataObserver {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeRaiseQuestionActivity activity;

	UploadTokenObserver(KnowledgeRaiseQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		GetQiniuUploadTokenResponse uploadToken = (GetQiniuUploadTokenResponse) data;
		handleUploadToken(uploadToken);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {

	}

	/**
	 * @param uploadToken
	 *            Upload information with
	 *            {@link GetQiniuUploadTokenResponse}.
	 */
	public void handleUploadToken(GetQiniuUploadTokenResponse uploadToken) {
		// The value handed to the activity is the token from the response, not a file path.
		activity.setSelectedImagePath(uploadToken.getUploadToken());

		Log.d("progress",
				"#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######"
						+ uploadToken.getUploadToken());
	}
}
