/*
 * Despite the general class name, it carries only the request that cancels a third-party account
 * binding. Sending the request and delivering the result come from BaseRequestTask.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.CancelBindWith3rdPartyAccountRequest;
import com.jx.gym.co.account.CancelBindWith3rdPartyAccountResponse;

/**
 * Task pairing CancelBindWith3rdPartyAccountRequest with its response; the observer is registered in the constructor.
 */
public class RequestTask extends BaseRequestTask<CancelBindWith3rdPartyAccountRequest, CancelBindWith3rdPartyAccountResponse> {

	public RequestTask(Context context, CancelBindWith3rdPartyAccountRequest request,
			DataObserver<CancelBindWith3rdPartyAccountResponse> observer) {
		super(context, request);
		// Registered at construction, so the observer is in place before any startRequest call.
		registerDataObserver(observer);
	}

}
