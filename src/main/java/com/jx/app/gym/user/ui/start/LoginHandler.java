/*
 * Routes LoginActivity messages. Message 1 requests the cached user's details, and
 * UserDetailCallback finishes the login. Message 2 only logs. Message 3 opens the forgot-password
 * flow. Message 4 starts the phone-binding screen with the typed account and the user stored by
 * LightUserInfoCallback.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.user.ui.myself.setting.BindingPhoneNumActivity;
import com.jx.gym.co.account.GetUserDetailRequest;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 完成自动登录
			// 获取详细用户信息
			GetUserDetailRequest request = new GetUserDetailRequest();
			// The account comes from AppManager's cache, not from the form.
			request.setAccount(AppManager.getInstance().getCachedUserId());
			UserDetailLoader loader = new UserDetailLoader(activity.aty,
					request, new UserDetailCallback(this));
			loader.startRequest();
			break;
		case 2:
			Log.d("temp", "######runAmni()########");
			break;
		case 3:
			activity.openForgotPassword("activity_user");
			break;
		case 4:
			Intent intent = new Intent(activity.aty, BindingPhoneNumActivity.class);
			intent.putExtra("user_id", activity.accountEditText.getText().toString());
			// activity.user is set by LightUserInfoCallback before it posts message 4.
			intent.putExtra("user", activity.user);
			activity.startActivity(intent);
			break;
		}
	}
	
}
