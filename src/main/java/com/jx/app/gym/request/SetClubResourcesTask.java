/*
 * Sends a SetClubResourcesRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the SetClubResourcesResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.SetClubResourcesRequest;
import com.jx.gym.co.club.SetClubResourcesResponse;

public class SetClubResourcesTask extends BaseRequestTask<SetClubResourcesRequest, SetClubResourcesResponse> {

    public SetClubResourcesTask(Context context, SetClubResourcesRequest request, DataObserver<SetClubResourcesResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
