/*
 * Completes a login once the user details arrive. It stores the details in AppManager with the
 * typed account and password, broadcasts ACTION_GET_LOGIN_USER_SUCCESS and registers the user ID
 * as the push alias. It then leaves LoginActivity according to the activity's flags:
 * fromClickAction goes back, fromActivityJump goes to a named class, a stored intent or the main
 * screen in that order, and otherwise the main screen opens.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.gym.co.account.GetUserDetailResponse;

class UserDetailCallback implements BaseRequestTask.DataObserver {
	final LoginHandler loginHandler;;

	UserDetailCallback(LoginHandler loginHandler) {
		this.loginHandler = loginHandler;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onUserDetailLoaded((GetUserDetailResponse) result);
	}

	public void onUserDetailLoaded(GetUserDetailResponse result) {
		AppManager.getInstance().setUserDetailInfo(result);
		// The account and password are taken from the login form at this moment, not from the
		// AppManager cache used for the request.
		AppManager.getInstance().setLastLoginUserName(
				loginHandler.activity.accountEditText.getText().toString());
		AppManager.getInstance().setLastLoginPassword(
				loginHandler.activity.passwordEditText.getText().toString());
		Log.d("disan",
				"#######result.getUser().getUserNickName()############"
						+ result.getUser().getUserNickName());

		Intent intent = new Intent("ACTION_GET_LOGIN_USER_SUCCESS");
		loginHandler.activity.sendBroadcast(intent);

		// 极光推送设置别名
		JPushInterface.setAlias(loginHandler.activity,
				result.getUser().getUserID(), new AliasCallback(this));

		// fromClickAction is checked first, so it takes priority when both flags are set;
		// onBackPressed runs and then finish.
		if (loginHandler.activity.fromClickAction) {

			loginHandler.activity.onBackPressed();
			loginHandler.activity.finish();

		} else if (loginHandler.activity.fromActivityJump) {
			// A non-empty nextClassName is loaded by reflection and takes priority over
			// nextIntent.
			if (!org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) loginHandler.activity.nextClassName)) {
				Class clz = null;
				try {
					clz = Class.forName(loginHandler.activity.nextClassName);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();

				}
				loginHandler.activity.skipActivity(
						loginHandler.activity.aty, clz);
			} else if (loginHandler.activity.nextIntent != null) {
				// The stored intent is reused with the fetched user added under the user extra.
				Intent intent1 = (Intent) loginHandler.activity.nextIntent;
				intent1.putExtra("user", result.getUser());
				loginHandler.activity.skipActivity(
						loginHandler.activity.aty, intent1);
			} else {
				loginHandler.activity.skipActivity(
						loginHandler.activity.aty, GymMainActivity.class);
			}
		} else {

			// With neither flag set, the login screen is replaced by the main activity.
			loginHandler.activity.skipActivity(loginHandler.activity.aty,
					GymMainActivity.class);
		}

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {

	}
}
