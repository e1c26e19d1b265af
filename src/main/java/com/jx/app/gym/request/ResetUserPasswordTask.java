/*
 * Sends a ResetUserPasswordRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the ResetUserPasswordResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.ResetUserPasswordRequest;
import com.jx.gym.co.account.ResetUserPasswordResponse;

public class ResetUserPasswordTask extends BaseRequestTask<ResetUserPasswordRequest, ResetUserPasswordResponse> {

    public ResetUserPasswordTask(Context context, ResetUserPasswordRequest request, DataObserver<ResetUserPasswordResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
