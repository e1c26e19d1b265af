/*
 * Adds only a typed constructor to BaseRequestTask. Sending the view-log request and delivering
 * its result come from the base class, and whoever holds the task starts it.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.notification.CreateNotificationViewLogRequest;
import com.jx.gym.co.notification.CreateNotificationViewLogResponse;

/**
 * Task pairing CreateNotificationViewLogRequest with its response; the observer is registered in the constructor.
 */
public class CreateNotificationViewLogTask extends BaseRequestTask<CreateNotificationViewLogRequest, CreateNotificationViewLogResponse> {

	public CreateNotificationViewLogTask(Context context, CreateNotificationViewLogRequest request,
			DataObserver<CreateNotificationViewLogResponse> observer) {
		super(context, request);
		// Registered at construction, so the observer is in place before any startRequest call.
		registerDataObserver(observer);
	}

}
