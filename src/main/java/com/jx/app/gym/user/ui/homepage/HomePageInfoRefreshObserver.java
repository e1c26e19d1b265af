/*
 * Ends a pull-to-refresh of the home page info: on both success and failure the scroll view's
 * refresh state is closed, and on success the response is then passed to the activity's
 * onHomePageInfoLoaded.
 */
package com.jx.app.gym.user.ui.homepage;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.homepage.GetHomePageInfoResponse;

class HomePageInfoRefreshObserver implements BaseRequestTask.DataObserver {
	final RefreshListener refreshListener;

	HomePageInfoRefreshObserver(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void onLoadFinishObserver(final Object data) {
		handleHomePageInfo((GetHomePageInfoResponse) data);
	}

	public void handleHomePageInfo(GetHomePageInfoResponse response) {
		refreshListener.activity.pullDownScrollView.finishRefresh(null);
		refreshListener.activity.onHomePageInfoLoaded(response);
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
		refreshListener.activity.pullDownScrollView.finishRefresh(null);
	}

}
