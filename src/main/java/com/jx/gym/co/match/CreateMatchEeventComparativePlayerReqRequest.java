/*
 * Request for the CREATEMATCHEVENTCOMPARATIVEPLAYERREQ method that wraps one
 * MatchEvtComparativePlayerReq entity and expects CreateMatchEeventComparativePlayerReqResponse
 * back.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.match.MatchEvtComparativePlayerReq;
import com.jx.gym.enums.ApiMethod;

public class CreateMatchEeventComparativePlayerReqRequest extends ClientRequest<CreateMatchEeventComparativePlayerReqResponse>{
	/**
	 * The entity being submitted; it is the only payload this request carries.
	 */
	private MatchEvtComparativePlayerReq comPlayerRequest;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEMATCHEVENTCOMPARATIVEPLAYERREQ;
	}

	@Override
	public Class<CreateMatchEeventComparativePlayerReqResponse> getResponseClass() {
		return CreateMatchEeventComparativePlayerReqResponse.class;
	}

	/**
	 * No validation: even a null comPlayerRequest passes check.
	 */
	@Override
	public void check() throws ApiException {
	}

	public MatchEvtComparativePlayerReq getComPlayerRequest() {
		return comPlayerRequest;
	}

	public void setComPlayerRequest(MatchEvtComparativePlayerReq comPlayerRequest) {
		this.comPlayerRequest = comPlayerRequest;
	}
}
