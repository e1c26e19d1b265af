/*
 * Loads the club topic list through the base request task rather than the paged one, registering
 * the supplied observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.GetMyClubTopicListRequest;
import com.jx.gym.co.topic.GetMyClubTopicListResponse;

public class MyClubTopicListLoader extends BaseRequestTask<GetMyClubTopicListRequest, GetMyClubTopicListResponse> {

	public MyClubTopicListLoader(
			Context context, 
			GetMyClubTopicListRequest request, 
			DataObserver<GetMyClubTopicListResponse> dataObserver) {
		
		super(context, request);
		
		// The observer is typed to the whole list response.
		registerDataObserver(dataObserver);
	}

}
