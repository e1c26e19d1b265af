/*
 * Handles two broadcast actions for the home page: after a successful login-user fetch it copies
 * the user from AppManager into the activity and refreshes the user display, and after a location
 * refresh it dismisses the progress dialog.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jx.app.gym.app.AppManager;

class HomePageReceiver extends BroadcastReceiver {
	final HomePageActivity activity;
	
	HomePageReceiver(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if (intent.getAction().equals("ACTION_GET_LOGIN_USER_SUCCESS")) {
				activity.user = AppManager.getInstance().getUserDetailInfo().getUser();				
				activity.updateUserInfo();
			} else if (intent.getAction().equals("ACTION_REFRESH_LOCATION_PROGRESS")) {
				activity.disMissProgressDialog();
			}
		}
	}
}
