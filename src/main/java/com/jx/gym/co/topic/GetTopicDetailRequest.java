/*
 * Request for the GETTOPICDETAIL API method that names one topic by its Long id.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetTopicDetailRequest  extends ClientRequest<GetTopicDetailResponse>{
	private Long id;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTOPICDETAIL;
	}

	@Override
	public Class<GetTopicDetailResponse> getResponseClass() {
		return GetTopicDetailResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// An id that StringUtil.isEmpty reports as empty raises FIELD_INVALID.
		if(StringUtil.isEmpty(id)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
