/*
 * Fetches topic detail through the base request task, with one constructor that registers an
 * observer and one that does not.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.GetTopicDetailRequest;
import com.jx.gym.co.topic.GetTopicDetailResponse;

public class TopicDetailLoader extends BaseRequestTask<GetTopicDetailRequest, GetTopicDetailResponse> {

	/**
	 * In this variant without an observer, the context and request go straight to super.
	 */
	public TopicDetailLoader(Context context, GetTopicDetailRequest request) {
		super(context, request);
	}
	
	public TopicDetailLoader(Context context, GetTopicDetailRequest request, DataObserver<GetTopicDetailResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}

}
