/*
 * Binds GetCommentListRequest and GetCommentListResponse to PagedRequestTask with Comment as the
 * entity type. Its two constructors differ only in whether an observer is registered.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.entity.comment.Comment;

public class GetCommentListTask extends PagedRequestTask<GetCommentListRequest, GetCommentListResponse, Comment> {

	/**
	 * Forwards to the superclass, then registers the observer, which is typed on the response
	 * class.
	 */
	public GetCommentListTask(Context context,
			GetCommentListRequest request,
			DataObserver<GetCommentListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

	/**
	 * Attaches no observer.
	 */
	public GetCommentListTask(Context context, GetCommentListRequest request) {
		super(context, request);
	}

}
