/*
 * Pairs a moment id with a shareTo string for the SETMOMENTSHARETO API method and reads the reply
 * into SetMomentShareToResponse. The accessors are hand-written, and both values are stored
 * exactly as passed in.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class SetMomentShareToRequest extends ClientRequest<SetMomentShareToResponse>{
	private Long momentId;
	private String shareTo;
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SETMOMENTSHARETO;
	}

	@Override
	public Class<SetMomentShareToResponse> getResponseClass() {
		return SetMomentShareToResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
	}
	
	public String getShareTo() {
		return shareTo;
	}
	
	public void setShareTo(String shareTo) {
		this.shareTo = shareTo;
	}

	public Long getMomentId() {
		return momentId;
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}
	
}
