/*
 * Specialises the paged request task for notification lists with Notification items; the two
 * constructors differ only in observer registration.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.co.notification.GetNotificationListResponse;
import com.jx.gym.entity.notification.Notification;

public class NotificationListLoader extends PagedRequestTask<GetNotificationListRequest, GetNotificationListResponse, Notification> {

	/**
	 * No observer is registered by this constructor.
	 */
	public NotificationListLoader(Context context, GetNotificationListRequest request) {
		super(context, request);
	}
	
	public NotificationListLoader(Context context, GetNotificationListRequest request, BaseRequestTask.DataObserver<GetNotificationListResponse> dataObserver) {
		super(context, request);
		
		// Registers the observer after super returns, because Java requires the super call to come
		// first.
		registerDataObserver(dataObserver);
	}
}
