/*
 * Asks through GETUSERCLUBLIST for a paged list of clubs, carrying a user id and a role code, with
 * paging fields inherited from ClientPageListRequest and GetUserClubListResponse as the reply
 * type.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得用户的会馆列表
 */
public class GetUserClubListRequest extends ClientPageListRequest<GetUserClubListResponse> {


	private String userId;  //用户ID
	/**
	 * A plain String with no checked set of values; check throws nothing, so it may be null.
	 */
	private String userRoleCode;//拥有的角色

	public ApiMethod getApiMethod() {
		return ApiMethod.GETUSERCLUBLIST;
	}

	public Class<GetUserClubListResponse> getResponseClass() {
		return GetUserClubListResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserRoleCode() {
		return userRoleCode;
	}

	public void setUserRoleCode(String userRoleCode) {
		this.userRoleCode = userRoleCode;
	}

	
	

}
