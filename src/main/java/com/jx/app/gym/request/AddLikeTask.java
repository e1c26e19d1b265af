/*
 * Sends an AddLikeRequest through BaseRequestTask. The constructor passes context and request to
 * the base class and registers the observer that receives the AddLikeResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.comment.AddLikeResponse;

public class AddLikeTask extends BaseRequestTask<AddLikeRequest, AddLikeResponse> {

    public AddLikeTask(Context context, AddLikeRequest request, DataObserver<AddLikeResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
