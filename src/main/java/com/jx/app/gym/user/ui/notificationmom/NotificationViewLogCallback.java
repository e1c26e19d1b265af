package com.jx.app.gym.user.ui.notificationmom;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.notification.CreateNotificationViewLogRequest;
import com.jx.gym.co.notification.CreateNotificationViewLogResponse;

/**
 * The call back of notification view request.
 * 
 *
 */
class NotificationViewLogCallback implements BaseRequestTask.DataObserver {

	final NotificationMomentDetailActivity activity;
	final CreateNotificationViewLogRequest request;
	
	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the current context.
	 */
	NotificationViewLogCallback(NotificationMomentDetailActivity activity, CreateNotificationViewLogRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onLoadFailObserver(String code, String reason) {

	}

	@Override
	public void onLoadFinishObserver(Object data) {
		// Assumes the task delivers a CreateNotificationViewLogResponse; any other type throws
		// here.
		onViewLogSent((CreateNotificationViewLogResponse) data);
	}

	/**
	 * Called when the view log has been sent; prints the request.
	 * 
	 * @param response
	 *            the view log response object.
	 */
	public void onViewLogSent(CreateNotificationViewLogResponse response) {
		// The response is not read; only the sent request is printed to standard output.
		System.out.println(request);
	}
}
