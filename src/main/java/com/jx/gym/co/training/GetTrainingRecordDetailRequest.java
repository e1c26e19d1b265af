/*
 * Request that fetches one training record detail by an id string and an idType string. The type
 * decides how the id is read.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetTrainingRecordDetailRequest extends ClientRequest<GetTrainingRecordDetailResponse> {

	/**
	 * A string rather than a Long, so it can carry ids of whatever kind idType names.
	 */
	private String id;

	private String idType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAININGRECORDDETAIL;
	}

	@Override
	public Class<GetTrainingRecordDetailResponse> getResponseClass() {
		return GetTrainingRecordDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}
}
