/*
 * Sends a SetMomentStatusRequest through BaseRequestTask and registers the observer for the
 * SetMomentStatusResponse. Like LoginTask, it also calls setShowProgressDialog(false) after
 * registering.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.SetMomentStatusRequest;
import com.jx.gym.co.moment.SetMomentStatusResponse;

public class SetMomentStatusTask2 extends BaseRequestTask<SetMomentStatusRequest, SetMomentStatusResponse> {

    public SetMomentStatusTask2(Context context, SetMomentStatusRequest request, DataObserver<SetMomentStatusResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
        setShowProgressDialog(false);
    }
}
