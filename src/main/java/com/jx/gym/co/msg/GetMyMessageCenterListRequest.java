/*
 * Paged request for the GETMESSAGECENTERLIST API method, keyed by a message type string. It is
 * answered with GetMyMessageCenterListResponse, a page of MessageCenter entries.
 */
package com.jx.gym.co.msg;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

/**
 * 获取消息中心列表请求
 */
public class GetMyMessageCenterListRequest extends ClientPageListRequest<GetMyMessageCenterListResponse> {
	private String msgType;
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETMESSAGECENTERLIST;
	}

	@Override
	public Class<GetMyMessageCenterListResponse> getResponseClass() {
		return GetMyMessageCenterListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// A null or empty msgType raises FIELD_INVALID. The inherited paging fields are not
		// checked here.
		if(StringUtil.isEmpty(msgType))throw new ApiException(ErrorContans.FIELD_INVALID);
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
}
