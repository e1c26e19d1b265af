/*
 * Paged list of MatchEventJudge entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEventJudge;

public class GetMatchEventJudgeListResponse extends ClientPageListResponse<MatchEventJudge> {

}
