/*
 * Sends an AddClubTimetableRequest through BaseRequestTask. The constructor gives the base class
 * the context and request, then registers one observer for the typed AddClubTimetableResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.AddClubTimetableRequest;
import com.jx.gym.co.club.AddClubTimetableResponse;

public class AddClubTimetableTask extends BaseRequestTask<AddClubTimetableRequest, AddClubTimetableResponse> {

    public AddClubTimetableTask(Context context, AddClubTimetableRequest request, DataObserver<AddClubTimetableResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
