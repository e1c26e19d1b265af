/*
 * Paged list of MatchEvtComparativePlayerReq entities; it adds no fields.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEvtComparativePlayerReq;

public class GetMatchEeventComparativePlayerReqListResponse extends ClientPageListResponse<MatchEvtComparativePlayerReq> {
}
