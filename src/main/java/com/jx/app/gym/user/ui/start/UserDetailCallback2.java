/*
 * Continues the splash flow after SplashHandler's user-detail request. A non-null response
 * registers the user ID as the JPush alias, caches the response in AppManager and opens the main
 * screen. A failed load opens LoginActivity instead.
 */
package com.jx.app.gym.user.ui.start;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserDetailResponse;

class UserDetailCallback2 implements BaseRequestTask.DataObserver {
	final SplashHandler handler;

	UserDetailCallback2(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoadFinishObserver(Object responseObject) {
		// Any response that is not a GetUserDetailResponse throws ClassCastException here.
		GetUserDetailResponse response = (GetUserDetailResponse) responseObject;
		handleUserDetail(response);
	}

	public void handleUserDetail(GetUserDetailResponse response) {
		if (response != null) {

			JPushInterface.setAlias(handler.activity, response.getUser()
					.getUserID(), new AliasCallback3(this));

			// Caching here lets a later message 2 in SplashHandler take its cached branch instead
			// of reloading.
			AppManager.getInstance().setUserDetailInfo(response);

			handler.activity.showActivity(handler.activity.aty,
					SplashActivity.mainActivityClass);
		}

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {
		Log.d("temp", "######### login getUser onLoadFailObserver############");
		handler.activity.showActivity(handler.activity.aty,
				LoginActivity.class);
	}
}
