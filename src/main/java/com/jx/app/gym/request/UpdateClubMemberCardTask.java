/*
 * Sends an UpdateClubMemberCardRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the caller's observer, typed for an
 * UpdateClubMemberCardResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.UpdateClubMemberCardRequest;
import com.jx.gym.co.club.UpdateClubMemberCardResponse;

public class UpdateClubMemberCardTask extends BaseRequestTask<UpdateClubMemberCardRequest, UpdateClubMemberCardResponse> {

    public UpdateClubMemberCardTask(Context context, UpdateClubMemberCardRequest request, DataObserver<UpdateClubMemberCardResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
