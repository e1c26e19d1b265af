/*
 * Sends feedback text and contact details through ApiMethod.CREATEFEEDBACK, answered by
 * CreateFeedbackResponse.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateFeedbackRequest extends ClientRequest<CreateFeedbackResponse> {

	private String contactInfo;

	private String content;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEFEEDBACK;
	}

	@Override
	public Class<CreateFeedbackResponse> getResponseClass() {
		return CreateFeedbackResponse.class;
	}

	/**
	 * Empty content or contactInfo is not rejected on the client; the server's reply decides.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
