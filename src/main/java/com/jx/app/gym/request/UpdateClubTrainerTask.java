/*
 * Sends an UpdateClubTrainerRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the observer for the UpdateClubTrainerResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.UpdateClubTrainerRequest;
import com.jx.gym.co.club.UpdateClubTrainerResponse;

public class UpdateClubTrainerTask extends BaseRequestTask<UpdateClubTrainerRequest, UpdateClubTrainerResponse> {

    public UpdateClubTrainerTask(Context context, UpdateClubTrainerRequest request, DataObserver<UpdateClubTrainerResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
