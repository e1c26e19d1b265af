/*
 * Requests one ClubEquiment record by its Long id through GETCLUBEQUIMENTDETAIL, with
 * GetClubEquimentDetailResponse as the reply type, and validates that id in check before use.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

//获取用户场馆器材详细信息
public class GetClubEquimentDetailRequest extends ClientRequest<GetClubEquimentDetailResponse>{

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBEQUIMENTDETAIL;
	}

	public Class<GetClubEquimentDetailResponse> getResponseClass() {
		return GetClubEquimentDetailResponse.class;
	}

	/**
	 * Fails with ApiException carrying FIELD_INVALID when StringUtil.isEmpty judges the id empty;
	 * otherwise returns without changing anything.
	 */
	public void check() throws ApiException {
		if (StringUtil.isEmpty(id)) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}

	}

}
