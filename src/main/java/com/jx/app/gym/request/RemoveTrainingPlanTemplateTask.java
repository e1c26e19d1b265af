/*
 * Sends a RemoveTrainingPlanTemplateRequest through BaseRequestTask. The constructor hands context
 * and request to the base class, then registers the caller's observer, typed for a
 * RemoveTrainingPlanTemplateResponse response.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.training.RemoveTrainingPlanTemplateRequest;
import com.jx.gym.co.training.RemoveTrainingPlanTemplateResponse;

public class RemoveTrainingPlanTemplateTask extends BaseRequestTask<RemoveTrainingPlanTemplateRequest, RemoveTrainingPlanTemplateResponse> {

    public RemoveTrainingPlanTemplateTask(Context context, RemoveTrainingPlanTemplateRequest request, DataObserver<RemoveTrainingPlanTemplateResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
