/*
 * Sends a LoginRequest through BaseRequestTask and registers the observer for the LoginResponse.
 * Unlike most tasks here, it also calls setShowProgressDialog(false) after registering.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.account.LoginResponse;

public class LoginTask extends BaseRequestTask<LoginRequest, LoginResponse> {

    public LoginTask(Context context, LoginRequest request, DataObserver<LoginResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
        setShowProgressDialog(false);
    }
}
