/*
 * Sends a SignUpServiceRequest through BaseRequestTask. The constructor passes context and request
 * to the base class, then registers the observer typed for SignUpServiceResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.SignUpServiceRequest;
import com.jx.gym.co.service.SignUpServiceResponse;

public class SignUpServiceTask extends BaseRequestTask<SignUpServiceRequest, SignUpServiceResponse> {

    public SignUpServiceTask(Context context, SignUpServiceRequest request, DataObserver<SignUpServiceResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
