/*
 * Sends a PromoteTopicToTopRequest through BaseRequestTask.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.PromoteTopicToTopRequest;
import com.jx.gym.co.topic.PromoteTopicToTopResponse;

public class PromoteTopicToTopTask extends BaseRequestTask<PromoteTopicToTopRequest, PromoteTopicToTopResponse> {

    /**
     * This form registers no observer, so the PromoteTopicToTopResponse is handed to no listener
     * added here.
     */
    public PromoteTopicToTopTask(Context context, PromoteTopicToTopRequest request) {
        super(context, request);

    }

    /**
     * This form registers the caller's observer after the base constructor receives context and
     * request.
     */
    public PromoteTopicToTopTask(Context context, PromoteTopicToTopRequest request, DataObserver<PromoteTopicToTopResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
