/*
 * Sends a SetServiceBackgroundRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the caller's observer, typed for a
 * SetServiceBackgroundResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.SetServiceBackgroundRequest;
import com.jx.gym.co.service.SetServiceBackgroundResponse;

public class SetServiceBackgroundTask extends BaseRequestTask<SetServiceBackgroundRequest, SetServiceBackgroundResponse> {

    public SetServiceBackgroundTask(Context context, SetServiceBackgroundRequest request, DataObserver<SetServiceBackgroundResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
