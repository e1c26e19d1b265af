/*
 * Starts a new home page info request with a fixed city code each time the pull-down scroll view
 * triggers a refresh; HomePageInfoRefreshObserver handles the reply and ends the refresh state.
 */
package com.jx.app.gym.user.ui.homepage;

import com.jx.app.gym.request.GetHomePageInfoTask;
import com.jx.app.gym.ui.widgets.PullDownScrollView;
import com.jx.gym.co.homepage.GetHomePageInfoRequest;

class RefreshListener implements PullDownScrollView.OnRefreshListener {
	
	final HomePageActivity activity;
	
	RefreshListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullDownScrollView view) {
		GetHomePageInfoRequest request = new GetHomePageInfoRequest();
		request.setCityCode("340");
		GetHomePageInfoTask task = new GetHomePageInfoTask(activity,request,new HomePageInfoRefreshObserver(this));
		task.startRequest();
	}	

}
