/*
 * Sends a SetMomentShareToRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the SetMomentShareToResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.SetMomentShareToRequest;
import com.jx.gym.co.moment.SetMomentShareToResponse;

public class SetMomentShareToTask extends BaseRequestTask<SetMomentShareToRequest, SetMomentShareToResponse> {

    public SetMomentShareToTask(Context context, SetMomentShareToRequest request, DataObserver<SetMomentShareToResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
