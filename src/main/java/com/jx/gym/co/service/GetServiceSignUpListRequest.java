/*
 * Paged list request for the sign-ups of one service, narrowed by group, keyword text and status.
 * Every field is boxed or a string, so each stays null when unset.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetServiceSignUpListRequest extends ClientPageListRequest<GetServiceSignUpListResponse> {

	/**
	 * Integer rather than int, so leaving it unset gives null, not 0.
	 */
	private Integer groupId;

	private String keywords;

	private Long serviceId;

	private String status;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETSERVICESIGNUPLIST;
	}

	@Override
	public Class<GetServiceSignUpListResponse> getResponseClass() {
		return GetServiceSignUpListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
