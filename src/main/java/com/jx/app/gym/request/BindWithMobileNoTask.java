/*
 * Sends a BindWithMobileNoRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the BindWithMobileNoResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.BindWithMobileNoRequest;
import com.jx.gym.co.account.BindWithMobileNoResponse;

public class BindWithMobileNoTask extends BaseRequestTask<BindWithMobileNoRequest, BindWithMobileNoResponse> {

    public BindWithMobileNoTask(Context context, BindWithMobileNoRequest request, DataObserver<BindWithMobileNoResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
