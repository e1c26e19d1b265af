/*
 * Pairs a CreateServiceApplicationFormRequest with a CreateServiceApplicationFormResponse in
 * BaseRequestTask, and registers the caller's observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.CreateServiceApplicationFormRequest;
import com.jx.gym.co.service.CreateServiceApplicationFormResponse;

public class CreateServiceApplicationFormTask extends
		BaseRequestTask<CreateServiceApplicationFormRequest, CreateServiceApplicationFormResponse> {

	/**
	 * This is the only constructor and it takes an observer, so the task cannot be built without
	 * one. Context and request go straight to the superclass.
	 */
	public CreateServiceApplicationFormTask(Context context,
			CreateServiceApplicationFormRequest request,
			DataObserver<CreateServiceApplicationFormResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}
	
}
