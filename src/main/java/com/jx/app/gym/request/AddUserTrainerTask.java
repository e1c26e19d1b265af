/*
 * Sends an AddUserTrainerRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer typed for AddUserTrainerResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.AddUserTrainerRequest;
import com.jx.gym.co.account.AddUserTrainerResponse;

public class AddUserTrainerTask extends BaseRequestTask<AddUserTrainerRequest, AddUserTrainerResponse> {

    public AddUserTrainerTask(Context context, AddUserTrainerRequest request, DataObserver<AddUserTrainerResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
