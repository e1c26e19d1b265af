/*
 * Sends an UpdateServiceRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer typed for UpdateServiceResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.UpdateServiceRequest;
import com.jx.gym.co.service.UpdateServiceResponse;

public class UpdateServiceTask extends BaseRequestTask<UpdateServiceRequest, UpdateServiceResponse> {

    public UpdateServiceTask(Context context, UpdateServiceRequest request, DataObserver<UpdateServiceResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
