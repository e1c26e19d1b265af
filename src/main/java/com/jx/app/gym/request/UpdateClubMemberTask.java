/*
 * Sends an UpdateClubMemberRequest through BaseRequestTask. The constructor passes context and
 * request to the base class, then registers the observer for the UpdateClubMemberResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.UpdateClubMemberRequest;
import com.jx.gym.co.club.UpdateClubMemberResponse;

public class UpdateClubMemberTask extends BaseRequestTask<UpdateClubMemberRequest, UpdateClubMemberResponse> {

    public UpdateClubMemberTask(Context context, UpdateClubMemberRequest request, DataObserver<UpdateClubMemberResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
