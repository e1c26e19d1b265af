/*
 * Handles the login response for LoginActivity. On success it installs the returned token in the
 * shared HTTP client, caches the token and the typed credentials, and posts message 1, which
 * LoginHandler turns into a user-detail request. On failure, a suspended-account code leads to
 * fetchLightUserInfo, other codes post message 0 and show a toast, and a null code shows a timeout
 * toast.
 */
package com.jx.app.gym.user.ui.start;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.common.exception.ApiException;
import com.jx.gym.co.account.LoginResponse;
import com.testin.agent.TestinAgent;

class LoginCallback implements BaseRequestTask.DataObserver {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onLoginSucceeded((LoginResponse) result);
	}

	public void onLoginSucceeded(LoginResponse result) {
		Log.d("temp", "@@@@@@@@@@@@@@@@@@@@@@ request.setDevice(GYMConstants.DEVICE_TYPE_ANDRIOD);@@@@@@@@@@@@@ request.setDevice(GYMConstants.DEVICE_TYPE_ANDRIOD);@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// The button is shown and the dialog dismissed before the result is checked, so the form
		// is usable again even when the result is null or unsuccessful.
		activity.loginButton.setVisibility(View.VISIBLE);
		activity.disMissProgressDialog();
		if (result != null && result.isSuccess()) {
			// A failure while setting the token is only printed. The credentials are still cached
			// and message 1 is still posted.
			try {
				AppManager.getInstance().getHttpClient()
						.setToken(result.getToken());
				AppManager.getInstance().cacheToken(result.getToken());
			} catch (ApiException e) {
				e.printStackTrace();
			}

			// Account and password are read from the form when the response arrives. They are
			// cached through AppManager, and the account is also passed to TestinAgent.
			String userId = activity.accountEditText.getText().toString();
			String userPwd = activity.passwordEditText.getText().toString();

			AppManager.getInstance().cacheUserIdAndPwd(userId, userPwd);
			activity.handler.sendEmptyMessage(1);
			Toast.makeText(activity.aty, "\u767b\u9646\u6210\u529f!", Toast.LENGTH_SHORT).show();
			TestinAgent.setUserInfo(userId);
			// 同时获取详细用户信息
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		activity.disMissProgressDialog();
		// A null error code is shown as a timeout rather than as a credentials error.
		if (errorCode != null) {
			Log.d("temp", "########result.getErrorCode().toString()#########"
					+ errorCode);
			// Only this exact code takes the branch. Instead of showing a failure, the flow goes
			// on through fetchLightUserInfo.
			if (errorCode.equals("LOGIN_ERROR_STATUS_SUSPEND")) {
				String account = AppManager.getInstance()
						.getHttpClient()
						.getSession().getAccount();
				activity.fetchLightUserInfo();
			}else{
			activity.handler.sendEmptyMessage(0);
			Toast.makeText(activity.aty, "\u767b\u9646\u5931\u8d25,\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef\uff01", Toast.LENGTH_LONG)
					.show();}
		} else {
			Toast.makeText(activity.aty, "\u767b\u5f55\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_LONG).show();
		}
	}

}
