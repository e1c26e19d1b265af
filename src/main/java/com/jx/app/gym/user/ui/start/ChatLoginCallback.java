/*
 * Handles the result of a chat-server login: success opens MutlLiveActivity, and failure shows a
 * toast through ChatLoginFailToast.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms.MutlLiveActivity;

class ChatLoginCallback implements EMCallBack {
	final SplashActivity activity;

	ChatLoginCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Intent intent = new Intent(activity, MutlLiveActivity.class);
		intent.putExtra("chatType", 3);
		intent.putExtra("userId", "1432362535305065");
		activity.startActivity(intent);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		// A Toast must be shown from the UI thread, so the message is posted through runOnUiThread
		// rather than shown inline.
		activity.runOnUiThread(new ChatLoginFailToast(this));
	}
}
