/*
 * Paged list of MatchEventParticipant entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEventParticipant;

public class GetMatchEventParticipantListResponse extends ClientPageListResponse<MatchEventParticipant> {

}
