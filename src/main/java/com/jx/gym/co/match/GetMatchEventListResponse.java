/*
 * Paged list of MatchEvent entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.match.MatchEvent;

public class GetMatchEventListResponse extends ClientPageListResponse<MatchEvent> {

}
