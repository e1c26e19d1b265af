/*
 * Ties the paged request task to message-center list requests, with MessageCenter as the item
 * type; the two constructors differ only in whether an observer is registered.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.msg.GetMyMessageCenterListRequest;
import com.jx.gym.co.msg.GetMyMessageCenterListResponse;
import com.jx.gym.entity.notification.MessageCenter;

public class MessageCenterListLoader extends PagedRequestTask<GetMyMessageCenterListRequest, GetMyMessageCenterListResponse, MessageCenter> {
	
	/**
	 * The observer variant builds the superclass first, then registers the observer on it.
	 */
	public MessageCenterListLoader(Context context, GetMyMessageCenterListRequest request, BaseRequestTask.DataObserver<GetMyMessageCenterListResponse> dataObserver) {
		super(context, request);
		
		registerDataObserver(dataObserver);
	}
	
	/**
	 * Registers no observer; the superclass receives only the context and the request.
	 */
	public MessageCenterListLoader(Context context, GetMyMessageCenterListRequest request) {
		super(context, request);
	}
}
