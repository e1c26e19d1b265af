package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;

import com.jx.gym.entity.service.Service;

import java.util.List;

/**
 * 
 * <p>Description: handler to show the loaded service list on the events view </p>
 */
class EventsListHandler extends Handler{
	final SelectEventsView eventsView;
	EventsListHandler(SelectEventsView eventsView){
		this.eventsView = eventsView;
	}
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			// msg.obj must be a List of Service. The cast is unchecked, so any other object fails
			// only when showEvents uses it.
			List<Service> tmpList = (List<Service>) msg.obj;
			eventsView.showEvents(tmpList);
			break;
		}
	}
}
