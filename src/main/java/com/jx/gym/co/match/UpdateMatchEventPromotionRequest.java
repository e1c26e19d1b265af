/*
 * Carries a MatchEventPromotionReq to the UPDATEMATCHEVENTPROMOTION API method and names
 * UpdateMatchEventPromotionResponse as the reply type. It uses the same payload class as the
 * submit request. Its check() demands different fields, though: the record id and the status
 * instead of player numbers and match event id.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.match.MatchEventPromotionReq;
import com.jx.gym.enums.ApiMethod;

public class UpdateMatchEventPromotionRequest extends ClientRequest<UpdateMatchEventPromotionResponse> {
	private MatchEventPromotionReq promotionReq;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATEMATCHEVENTPROMOTION;
	}

	@Override
	public Class<UpdateMatchEventPromotionResponse> getResponseClass() {
		return UpdateMatchEventPromotionResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Short-circuit evaluation keeps the id and status getters from running on a null payload.
		// Each of the three failures raises FIELD_INVALID.
		if(promotionReq == null 
				|| StringUtil.isEmpty(promotionReq.getId())
				|| StringUtil.isEmpty(promotionReq.getStatus())) {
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
