/*
 * Carries a MatchEventPromotionReq to the SUBMITMATCHEVENTPROMOTION API method and names
 * SubmitMatchEventPromotionResponse as the type the reply is read into. check() raises
 * FIELD_INVALID unless the payload, its player numbers and its match event id are all present.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.match.MatchEventPromotionReq;
import com.jx.gym.enums.ApiMethod;

public class SubmitMatchEventPromotionRequest extends ClientRequest<SubmitMatchEventPromotionResponse> {
	private MatchEventPromotionReq promotionReq;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SUBMITMATCHEVENTPROMOTION;
	}

	@Override
	public Class<SubmitMatchEventPromotionResponse> getResponseClass() {
		return SubmitMatchEventPromotionResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The null test comes first, so short-circuit || calls the two getters only on a non-null
		// payload. Any one of the three failures gives the same error code.
		if(promotionReq == null 
				|| StringUtil.isEmpty(promotionReq.getPlayerNos())
				|| StringUtil.isEmpty(promotionReq.getMatchEventId())) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public MatchEventPromotionReq getPromotionReq() {
		return promotionReq;
	}

	public void setPromotionReq(MatchEventPromotionReq promotionReq) {
		this.promotionReq = promotionReq;
	}
}
