/*
 * Stores the light user info on LoginActivity and routes it by the user's mobile number. An
 * 11-character number posts message 3, which LoginHandler turns into the forgot-password flow.
 * Anything else posts message 4, which opens phone binding.
 */
package com.jx.app.gym.user.ui.start;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetLightUserInfoResponse;

class LightUserInfoCallback implements BaseRequestTask.DataObserver {
	final LoginActivity activity;

	LightUserInfoCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onLightUserInfoLoaded((GetLightUserInfoResponse) result);
	}

	public void onLightUserInfoLoaded(GetLightUserInfoResponse result) {
		activity.user = result.getUser();
		// A null number, or one of any other length such as 10 digits, takes the message 4 path.
		if (activity.user.getMoblileNo() != null
				&& activity.user.getMoblileNo().length() == 11) {
			activity.handler.sendEmptyMessage(3);
		} else {
			activity.handler.sendEmptyMessage(4);
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {

	}
}
