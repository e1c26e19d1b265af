/*
 * Runnable that ChatLoginCallback.onError posts to the UI thread; it shows a fixed long toast
 * using the activity's application context.
 */
package com.jx.app.gym.user.ui.start;

import android.widget.Toast;

class ChatLoginFailToast implements Runnable {
	final ChatLoginCallback callback;

	ChatLoginFailToast(ChatLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Toast.makeText(callback.activity.getApplicationContext(),
				"登录失败", Toast
						.LENGTH_LONG).show();
	}
}
