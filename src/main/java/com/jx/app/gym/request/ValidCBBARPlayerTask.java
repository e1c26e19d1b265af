/*
 * Sends a ValidCBBARPlayerRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the ValidCBBARPlayerResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.ValidCBBARPlayerRequest;
import com.jx.gym.co.account.ValidCBBARPlayerResponse;

public class ValidCBBARPlayerTask extends BaseRequestTask<ValidCBBARPlayerRequest, ValidCBBARPlayerResponse> {

    public ValidCBBARPlayerTask(Context context, ValidCBBARPlayerRequest request, DataObserver<ValidCBBARPlayerResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
