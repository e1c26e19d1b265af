/*
 * Handles the create-user response for the register screen. On success it shows toasts, closes the
 * progress dialog and replaces the screen with LoginActivity, passing the typed password and phone
 * number under key_pwd and key_account. On failure it shows a toast with the server message.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.widget.Toast;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CreateUserResponse;

import org.kymjs.kjframe.ui.ViewInject;

class CreateUserCallback implements BaseRequestTask.DataObserver {
	final RegisterActivity activity;

	CreateUserCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onCreateUserSucceeded((CreateUserResponse) result);
	}

	public void onCreateUserSucceeded(CreateUserResponse result) {
		ViewInject.toast("\u6ce8\u518c\u6210\u529f!");
		
		// The extras are read from the edit texts when the response arrives, so they hold whatever
		// the form contains at that moment.
		Intent intent = new Intent(activity.aty, LoginActivity.class);
		intent.putExtra("key_pwd", activity.passwordEditText.getText()
				.toString());
		intent.putExtra("key_account", activity.phoneEditText.getText()
				.toString());
		Toast.makeText(activity.aty, "\u4eb2\uff0c\u8bf7\u5b8c\u5584\u6635\u79f0\u7b49\u4e2a\u4eba\u4fe1\u606f\u54e6\uff01",
				Toast.LENGTH_LONG).show();
		activity.disMissProgressDialog();
		activity.skipActivity(activity.aty, intent);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		ViewInject.toast("\u6ce8\u518c\u5931\u8d25!" + errorMsg);
	}
}
