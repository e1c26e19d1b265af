/*
 * Carries a single moment id for the GETMOMENTDETAIL API method and names GetMomentDetailResponse
 * as the reply type. The id is a boxed Long, so it stays null until it is set.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetMomentDetailRequest extends ClientRequest<GetMomentDetailResponse> {
	private Long momentId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMOMENTDETAIL;
	}

	@Override
	public Class<GetMomentDetailResponse> getResponseClass() {
		return GetMomentDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
		
	}

	public Long getMomentId() {
		return momentId;
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}
}
