/*
 * Sends an UpdateUserSettingRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the UpdateUserSettingResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.UpdateUserSettingRequest;
import com.jx.gym.co.account.UpdateUserSettingResponse;

public class UpdateUserSettingTask extends BaseRequestTask<UpdateUserSettingRequest, UpdateUserSettingResponse> {

    public UpdateUserSettingTask(Context context, UpdateUserSettingRequest request, DataObserver<UpdateUserSettingResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
