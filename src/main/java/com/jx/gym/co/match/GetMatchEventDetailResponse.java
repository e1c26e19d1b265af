/*
 * Reply for GETMATCHEVENTDETAIL carrying a single MatchEvent in addition to the ClientResponse
 * fields.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.match.MatchEvent;

public class GetMatchEventDetailResponse extends ClientResponse {
	private MatchEvent matchEvent;

	public MatchEvent getMatchEvent() {
		return matchEvent;
	}

	public void setMatchEvent(MatchEvent matchEvent) {
		this.matchEvent = matchEvent;
	}

}
