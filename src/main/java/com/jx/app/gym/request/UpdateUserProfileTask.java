/*
 * Sends an UpdateUserProfileRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the UpdateUserProfileResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;

public class UpdateUserProfileTask extends BaseRequestTask<UpdateUserProfileRequest, UpdateUserProfileResponse> {

    public UpdateUserProfileTask(Context context, UpdateUserProfileRequest request, DataObserver<UpdateUserProfileResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
