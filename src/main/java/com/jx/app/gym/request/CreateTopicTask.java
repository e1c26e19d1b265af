/*
 * Binds CreateTopicRequest to CreateTopicResponse through BaseRequestTask, and lets the task be
 * built with or without an observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.CreateTopicRequest;
import com.jx.gym.co.topic.CreateTopicResponse;

public class CreateTopicTask extends BaseRequestTask<CreateTopicRequest, CreateTopicResponse> {

	/**
	 * Registers the given observer once the superclass is set up.
	 */
	public CreateTopicTask(Context context, CreateTopicRequest request, DataObserver<CreateTopicResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

	/**
	 * Only forwards context and request, so this constructor attaches no observer.
	 */
	public CreateTopicTask(Context context, CreateTopicRequest request) {
		super(context, request);
	}

}
