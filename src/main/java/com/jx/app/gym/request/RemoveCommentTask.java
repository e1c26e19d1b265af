/*
 * Sends a RemoveCommentRequest through BaseRequestTask. The constructor passes context and request
 * to the base class, then registers the observer for the RemoveCommentResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.RemoveCommentRequest;
import com.jx.gym.co.comment.RemoveCommentResponse;

public class RemoveCommentTask extends BaseRequestTask<RemoveCommentRequest, RemoveCommentResponse> {

    public RemoveCommentTask(Context context, RemoveCommentRequest request, DataObserver<RemoveCommentResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
