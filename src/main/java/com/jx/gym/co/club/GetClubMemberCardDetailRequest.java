/*
 * Requests one member card by its Long id through GETCLUBMEMBERCARDDETAIL, with
 * GetClubMemberCardDetailResponse as reply type. Unlike the equiment detail request, check here
 * throws nothing, so a null id is not caught.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得会员卡的详细信息
 */
public class GetClubMemberCardDetailRequest extends ClientRequest<GetClubMemberCardDetailResponse> {

	private Long id;

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBMEMBERCARDDETAIL;
	}

	public Class<GetClubMemberCardDetailResponse> getResponseClass() {
		return GetClubMemberCardDetailResponse.class;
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
