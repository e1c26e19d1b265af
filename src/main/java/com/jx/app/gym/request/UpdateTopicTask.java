/*
 * Sends an UpdateTopicRequest through BaseRequestTask.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.UpdateTopicRequest;
import com.jx.gym.co.topic.UpdateTopicResponse;

public class UpdateTopicTask extends BaseRequestTask<UpdateTopicRequest, UpdateTopicResponse> {

    /**
     * This form registers no observer, so no listener added here receives the UpdateTopicResponse.
     */
    public UpdateTopicTask(Context context, UpdateTopicRequest request) {
        super(context, request);
    }

    /**
     * This form registers the caller's observer once the base class has the request.
     */
    public UpdateTopicTask(Context context, UpdateTopicRequest request, DataObserver<UpdateTopicResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
