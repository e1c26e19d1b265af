/*
 * Paged list of MatchEventVoteRecord entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEventVoteRecord;

public class GetMatchEventVoteListResponse extends ClientPageListResponse<MatchEventVoteRecord> {

}
