/*
 * Paged list of MatchEventPromotionReq entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEventPromotionReq;

public class GetMatchEventPromotionReqListResponse extends ClientPageListResponse<MatchEventPromotionReq> {

}
