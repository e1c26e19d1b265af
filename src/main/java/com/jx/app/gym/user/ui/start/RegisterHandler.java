/*
 * Drives the register screen through message codes. Message 0 runs searchUser, and message 1 ticks
 * the one-second countdown on the get-code button. Message 2 resets the stored user's password to
 * the one typed in the form, with RegisterResetPasswordCallback reporting the result.
 */
package com.jx.app.gym.user.ui.start;

import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.request.ResetUserPasswordTask;
import com.jx.gym.co.account.ResetUserPasswordRequest;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.searchUser();
			break;
		case 1:// 读秒

			// This is the same countdown as on the forgot-password screen. Counts 1 through 60
			// show 59 down to 0 and re-post after 1000 ms. The tick that reaches 61 re-enables the
			// button, makes it fully opaque and resets the count to 0.
			activity.retryCount++;
			int time = 60 - activity.retryCount;
			if (activity.retryCount > 60) {
				activity.getCodeButton.setEnabled(true);

				activity.getCodeButton.setAlpha(1f);
				activity.retryCount = 0;
				activity.getCodeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801 ");
			} else {
				activity.handler.sendEmptyMessageDelayed(1, 1000);
				activity.getCodeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801 "
						+ Integer.toString(time));
			}
			break;
		case 2:
			// 设置新密码
			if (activity.user != null) {
				// This step runs only when a user is stored on the activity.
				ResetUserPasswordRequest request = new ResetUserPasswordRequest();
				request.setUserId(activity.user.getUserID());
				request.setNewPassword(activity.passwordEditText.getText()
						.toString());
				ResetUserPasswordTask task = new ResetUserPasswordTask(
						activity.aty, request,
						new RegisterResetPasswordCallback(this));
				task.startRequest();
			}
			break;
		}
	}

}
