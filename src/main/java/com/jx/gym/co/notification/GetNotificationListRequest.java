/*
 * Paged list request for notifications, narrowed by a reference id and a reference type. The two
 * strings are set on their own and are not checked against each other.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetNotificationListRequest extends ClientPageListRequest<GetNotificationListResponse> {

	/**
	 * Held as a string, unlike the Long ids in the other requests.
	 */
	private String refId;

	private String refType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETNOTIFICATIONLIST;
	}

	@Override
	public Class<GetNotificationListResponse> getResponseClass() {
		return GetNotificationListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setRefType(String refType) {
		this.refType = refType;
	}
}
