/*
 * Sends an UpdateClubRequest through BaseRequestTask. The constructor passes context and request
 * to the base class and registers the observer that receives the UpdateClubResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.UpdateClubRequest;
import com.jx.gym.co.club.UpdateClubResponse;

public class UpdateClubTask extends BaseRequestTask<UpdateClubRequest, UpdateClubResponse> {

    public UpdateClubTask(Context context, UpdateClubRequest request,
            DataObserver<UpdateClubResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
