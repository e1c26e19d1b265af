/*
 * Fills the activity's fqaService and momentService from a service list response, stepping two at
 * a time so that after the loop they hold the final pair; an empty list leaves both unchanged.
 */
package com.jx.app.gym.user.ui.homepage;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

import java.util.List;

class ServiceListObserver implements BaseRequestTask.DataObserver {
	
	final HomePageActivity activity;
	
	ServiceListObserver(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(final Object data) {
		handleServiceList((GetServiceListResponse) data);
	}
	
	public void handleServiceList(GetServiceListResponse response) {
		List<Service> services = response.getList();
		// With 5 services, i takes the values 0, 2 and 4; the last pass sets fqaService to index 4
		// and momentService to null.
		for(int i = 0; i < services.size(); i += 2){
			activity.fqaService = services.get(i);
			activity.momentService = i + 1 < services.size() ? services.get(i + 1) : null;
		}
	}

	@Override
	public void onLoadFailObserver(String resultCode, String errorMsg) {
		Log.d("temp","@@@@@@@@@@@@@@@ErrorMsg@@ErrorMsg@@@@@@@@@@@@@@@"+errorMsg);
	}

}
