/*
 * Sends an UpdateTrainingPlanRequest through BaseRequestTask. The constructor hands context and
 * request to the base class, then registers the caller's observer, typed for an
 * UpdateTrainingPlanResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.UpdateTrainingPlanRequest;
import com.jx.gym.co.training.UpdateTrainingPlanResponse;

public class UpdateTrainingPlanTask extends BaseRequestTask<UpdateTrainingPlanRequest, UpdateTrainingPlanResponse> {

    public UpdateTrainingPlanTask(Context context, UpdateTrainingPlanRequest request, DataObserver<UpdateTrainingPlanResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
