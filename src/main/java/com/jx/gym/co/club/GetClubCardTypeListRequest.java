/*
 * Asks through the GETCLUBCARDTYPELIST operation for a paged list of a club's card types, with
 * paging fields inherited from ClientPageListRequest and the club id added here. check throws
 * nothing, so a null clubId is sent as is.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得会馆会员卡种类
 */
public class GetClubCardTypeListRequest extends ClientPageListRequest<GetClubCardTypeListResponse> {


	private String clubId;

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBCARDTYPELIST;
	}

	public Class<GetClubCardTypeListResponse> getResponseClass() {
		return GetClubCardTypeListResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	

}
