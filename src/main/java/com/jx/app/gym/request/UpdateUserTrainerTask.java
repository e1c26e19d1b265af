/*
 * Sends an UpdateUserTrainerRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the observer typed for UpdateUserTrainerResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.UpdateUserTrainerRequest;
import com.jx.gym.co.account.UpdateUserTrainerResponse;

public class UpdateUserTrainerTask extends BaseRequestTask<UpdateUserTrainerRequest, UpdateUserTrainerResponse> {

    public UpdateUserTrainerTask(Context context, UpdateUserTrainerRequest request, DataObserver<UpdateUserTrainerResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
