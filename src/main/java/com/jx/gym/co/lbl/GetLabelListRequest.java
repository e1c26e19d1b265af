/*
 * Paged request for the GETLABELLIST method that carries a city and a category, answered by
 * GetLabelListResponse.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetLabelListRequest extends ClientPageListRequest<GetLabelListResponse> {
	private String city;
	private String category;

	/**
	 * Defaults apply to every new instance, so a caller that sets neither field sends city LBL_PUB
	 * and category TOPIC; the setters override them.
	 */
	public GetLabelListRequest() {
		city = "LBL_PUB";
		category = "TOPIC";
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETLABELLIST;
	}

	@Override
	public Class<GetLabelListResponse> getResponseClass() {
		return GetLabelListResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
