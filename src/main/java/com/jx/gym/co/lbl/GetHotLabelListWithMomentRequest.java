/*
 * Paged request for the GETHOTLABELLISTWITHMOMENT method, read back as
 * GetHotLabelListWithMomentResponse; it adds no fields, and its check accepts every instance.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetHotLabelListWithMomentRequest extends ClientPageListRequest<GetHotLabelListWithMomentResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETHOTLABELLISTWITHMOMENT;
	}

	@Override
	public Class<GetHotLabelListWithMomentResponse> getResponseClass() {
		return GetHotLabelListWithMomentResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
