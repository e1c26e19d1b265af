/*
 * Routes splash-screen messages by msg.what. 2 opens the main screen when user details are already
 * cached in AppManager; otherwise it loads them for activity.userId through UserDetailLoader, and
 * UserDetailCallback2 continues the flow. 3 switches to GymMainActivity, 4 asks the activity to
 * check login state, and other values are ignored.
 */
package com.jx.app.gym.user.ui.start;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.gym.co.account.GetUserDetailRequest;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 2:
			if (AppManager.getInstance().getUserDetailInfo() == null) {
				// With no cached details and a null userId, nothing is loaded and no screen is
				// opened.
				if (activity.userId != null) {
					GetUserDetailRequest getUserDetailRequest = new GetUserDetailRequest();
					getUserDetailRequest.setAccount(activity.userId);
					UserDetailLoader userDetailLoader = new UserDetailLoader(
							activity.aty, getUserDetailRequest,
							new UserDetailCallback2(this));
					userDetailLoader.startRequest();
				}
			} else {
				Log.d("login",
						"######AppManager.getInstance().getUserDetailInfo() != null#########");
				JPushInterface.setAlias(activity, AppManager.getInstance()
						.getUserDetailInfo().getUser().getUserID(),
						new AliasCallback2(this));
				activity.showActivity(activity.aty,
						SplashActivity.mainActivityClass);
			}
			break;
		case 3:
			activity.skipActivity(activity.aty, GymMainActivity.class);
			break;
		case 4:
			activity.checkLoginState();
			break;
		default:
			break;
		}
	}
}
