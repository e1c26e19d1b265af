/*
 * Sends an AddNotificationRequest through BaseRequestTask. The constructor gives the base class
 * context and request, then registers the caller's observer, typed for an AddNotificationResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.notification.AddNotificationRequest;
import com.jx.gym.co.notification.AddNotificationResponse;

public class AddNotificationTask extends BaseRequestTask<AddNotificationRequest, AddNotificationResponse> {

    public AddNotificationTask(Context context, AddNotificationRequest request, DataObserver<AddNotificationResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
