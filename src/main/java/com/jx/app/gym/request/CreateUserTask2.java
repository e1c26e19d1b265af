/*
 * Sends a CreateUserRequest through BaseRequestTask. The constructor passes context and request to
 * the base class and registers the observer that receives the CreateUserResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.CreateUserResponse;

public class CreateUserTask2 extends BaseRequestTask<CreateUserRequest, CreateUserResponse> {
    public CreateUserTask2(Context context, CreateUserRequest request, DataObserver<CreateUserResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
