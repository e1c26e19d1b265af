/*
 * Sends a ServiceSignUpCancelRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the caller's observer, typed for the
 * ServiceSignUpCancelResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.ServiceSignUpCancelRequest;
import com.jx.gym.co.service.ServiceSignUpCancelResponse;

public class ServiceSignUpCancelTask extends BaseRequestTask<ServiceSignUpCancelRequest, ServiceSignUpCancelResponse> {

    public ServiceSignUpCancelTask(Context context, ServiceSignUpCancelRequest request, DataObserver<ServiceSignUpCancelResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
