/*
 * Request that sets the status of one moment, given its id and a status string. Check does not
 * compare the status with any fixed set of values.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class SetMomentStatusRequest extends ClientRequest<SetMomentStatusResponse> {

	/**
	 * Boxed Long, so it stays null until setMomentId is called.
	 */
	private Long momentId;

	private String status;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SETMOMENTSTATUS;
	}

	@Override
	public Class<SetMomentStatusResponse> getResponseClass() {
		return SetMomentStatusResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
