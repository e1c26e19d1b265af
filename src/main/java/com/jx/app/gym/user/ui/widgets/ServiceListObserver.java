/*
 * Receives the result of a service list request and hands its list to the SelectEventsView's
 * handler as a what 0 message. EventsListHandler turns that message into a showEvents call on the
 * handler's thread.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Message;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

import java.util.List;

class ServiceListObserver implements BaseRequestTask.DataObserver {
	
	final SelectEventsView eventsView;

	ServiceListObserver(SelectEventsView eventsView){
		this.eventsView = eventsView;
	}
	
	@Override
	public void onLoadFailObserver(String result, String errorStr) {
		
	}

	@Override
	public void onLoadFinishObserver(Object obj) {
		// The result object must be a GetServiceListResponse, or the cast throws.
		sendServiceList((GetServiceListResponse) obj);
	}

	//pass the loaded service list to the view's handler
		public void sendServiceList(GetServiceListResponse result) {
			List<Service> nameList = result.getList();
			Message listMsg = new Message();
			listMsg.obj = nameList;
			listMsg.what = 0;
			eventsView.handler.sendMessage(listMsg);
		}
}
