/*
 * Request for the GETLABEDETAIL method that names one label by a Long id and expects
 * GetLabelDetailResponse back.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetLabelDetailRequest extends ClientRequest<GetLabelDetailResponse> {

	private Long labelId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETLABEDETAIL;
	}

	@Override
	public Class<GetLabelDetailResponse> getResponseClass() {
		return GetLabelDetailResponse.class;
	}

	/**
	 * The label id is not checked here, so a request with a null labelId passes.
	 */
	@Override
	public void check() throws ApiException {
	}

	public Long getLabelId() {
		return labelId;
	}

	public void setLabelId(Long labelId) {
		this.labelId = labelId;
	}

}
