/*
 * Sends an UpdateClubCardTypeRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the observer typed for UpdateClubCardTypeResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.UpdateClubCardTypeRequest;
import com.jx.gym.co.club.UpdateClubCardTypeResponse;

public class UpdateClubCardTypeTask extends BaseRequestTask<UpdateClubCardTypeRequest, UpdateClubCardTypeResponse> {

    public UpdateClubCardTypeTask(Context context, UpdateClubCardTypeRequest request, DataObserver<UpdateClubCardTypeResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
