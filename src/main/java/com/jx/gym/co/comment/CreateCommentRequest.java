/*
 * Posts one Comment object through ApiMethod.CREATECOMMENT, answered by CreateCommentResponse.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.enums.ApiMethod;

public class CreateCommentRequest extends ClientRequest<CreateCommentResponse> {

	private Comment comment;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATECOMMENT;
	}

	@Override
	public Class<CreateCommentResponse> getResponseClass() {
		return CreateCommentResponse.class;
	}

	/**
	 * A null comment passes this empty validation and is sent.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}
}
