package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;

/**
 * Task pairing CreateCommentRequest with its response; the observer is registered in the constructor.
 */
public class CreateCommentTask extends BaseRequestTask<CreateCommentRequest, CreateCommentResponse> {

	/**
	 * This class only fixes the request and response types. Everything the task does at run time
	 * is inherited.
	 */
	public CreateCommentTask(Context context, CreateCommentRequest request,
			DataObserver<CreateCommentResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
