/*
 * Sends an AddUserConcernRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the observer typed for AddUserConcernResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.co.account.AddUserConcernResponse;

public class AddUserConcernTask extends BaseRequestTask<AddUserConcernRequest, AddUserConcernResponse> {

    public AddUserConcernTask(Context context, AddUserConcernRequest request, DataObserver<AddUserConcernResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
