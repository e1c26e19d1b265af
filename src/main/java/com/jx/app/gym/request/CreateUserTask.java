/*
 * Binds CreateUserRequest to CreateUserResponse through BaseRequestTask, and attaches the given
 * observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.CreateUserResponse;

public class CreateUserTask extends BaseRequestTask<CreateUserRequest, CreateUserResponse> {

	public CreateUserTask(Context context, CreateUserRequest request,
			DataObserver<CreateUserResponse> observer) {
		super(context, request);
		// Called after super, because Java requires the superclass constructor to run first.
		registerDataObserver(observer);
	}

}
