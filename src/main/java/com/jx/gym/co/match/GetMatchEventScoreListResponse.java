/*
 * Paged list of MatchEventScore entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEventScore;

public class GetMatchEventScoreListResponse extends ClientPageListResponse<MatchEventScore> {

}
