/*
 * Passes a home page info response straight to the activity's onHomePageInfoLoaded; a failed load
 * is ignored with no logging or feedback.
 */
package com.jx.app.gym.user.ui.homepage;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.homepage.GetHomePageInfoResponse;

class HomePageInfoUpdater implements BaseRequestTask.DataObserver {
	final HomePageActivity activity;

	HomePageInfoUpdater(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(final Object data) {
		applyHomePageInfo((GetHomePageInfoResponse) data);
	}

	public void applyHomePageInfo(GetHomePageInfoResponse response) {		
		activity.onHomePageInfoLoaded(response);
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
	}

}
