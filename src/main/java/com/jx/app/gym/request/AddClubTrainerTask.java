/*
 * Sends an AddClubTrainerRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the caller's observer for the AddClubTrainerResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.AddClubTrainerRequest;
import com.jx.gym.co.club.AddClubTrainerResponse;

public class AddClubTrainerTask extends BaseRequestTask<AddClubTrainerRequest, AddClubTrainerResponse> {

    public AddClubTrainerTask(Context context, AddClubTrainerRequest request, DataObserver<AddClubTrainerResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
