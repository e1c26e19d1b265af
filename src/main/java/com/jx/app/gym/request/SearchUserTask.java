/*
 * Sends a SearchUserRequest through BaseRequestTask. The constructor passes context and request to
 * the base class and registers the observer that receives the SearchUserResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.account.SearchUserResponse;

public class SearchUserTask extends BaseRequestTask<SearchUserRequest, SearchUserResponse> {

    public SearchUserTask(Context context, SearchUserRequest request, DataObserver<SearchUserResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
