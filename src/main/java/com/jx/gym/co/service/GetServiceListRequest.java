/*
 * Paged list request for services, narrowed by goal category, owner ids, ownership type, service
 * type and the caller's coordinates. Each filter starts as null and is set through its own setter.
 * Check applies no rules to the mix.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class GetServiceListRequest extends ClientPageListRequest<GetServiceListResponse> {

	private String goalCategoryCode;

	/**
	 * A list of owners, so one request can name several; the setter keeps the caller's list with
	 * no copy.
	 */
	private List<String> ownerIdList;

	private String ownerShipType;

	private String serviceType;

	/**
	 * Boxed Double, so a missing coordinate stays null rather than 0.0; userLng works the same
	 * way.
	 */
	private Double userLat;

	private Double userLng;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETSERVICELIST;
	}

	@Override
	public Class<GetServiceListResponse> getResponseClass() {
		return GetServiceListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setGoalCategoryCode(String goalCategoryCode) {
		this.goalCategoryCode = goalCategoryCode;
	}

	public void setOwnerIdList(List<String> ownerIdList) {
		this.ownerIdList = ownerIdList;
	}

	public void setOwnerShipType(String ownerShipType) {
		this.ownerShipType = ownerShipType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setUserLat(Double userLat) {
		this.userLat = userLat;
	}

	public void setUserLng(Double userLng) {
		this.userLng = userLng;
	}
}
