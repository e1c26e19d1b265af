/*
 * Requests one trainer by Long id through GETCLUBTRAINERDETAIL, with GetClubTrainerDetailResponse
 * as the reply type; check throws nothing, so a null id passes.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得教练信息
 */
public class GetClubTrainerDetailRequest extends ClientRequest<GetClubTrainerDetailResponse> {

	/**
	 * A boxed Long, so an unset id stays null.
	 */
	private Long id;

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBTRAINERDETAIL;
	}

	public Class<GetClubTrainerDetailResponse> getResponseClass() {
		return GetClubTrainerDetailResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	

}
