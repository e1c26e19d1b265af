/*
 * Request for the REMOVECOMMENT method that names one comment by its Long id and expects a
 * RemoveCommentResponse back.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class RemoveCommentRequest extends ClientRequest<RemoveCommentResponse> {
	private Long commentId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.REMOVECOMMENT;
	}

	@Override
	public Class<RemoveCommentResponse> getResponseClass() {
		return RemoveCommentResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// When StringUtil.isEmpty judges commentId empty, check throws ApiException with
		// FIELD_INVALID.
		if (StringUtil.isEmpty(commentId)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getCommentId() {
		return commentId;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}
}
