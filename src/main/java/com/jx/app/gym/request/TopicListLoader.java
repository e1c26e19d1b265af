/*
 * Specialises the paged request task for topic lists with Topic items; the two constructors differ
 * only in observer registration.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.topic.GetTopicListRequest;
import com.jx.gym.co.topic.GetTopicListResponse;
import com.jx.gym.entity.topic.Topic;

public class TopicListLoader extends PagedRequestTask<GetTopicListRequest, GetTopicListResponse, Topic> {

	/**
	 * Registers the observer, typed to the whole list response, after super.
	 */
	public TopicListLoader(Context context, GetTopicListRequest request, BaseRequestTask.DataObserver<GetTopicListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
	
	public TopicListLoader(Context context, GetTopicListRequest request) {
		super(context, request);
	}

}
