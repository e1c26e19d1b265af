/*
 * Request for the CREATEMATCHEVENT method that sends a MatchEvent together with a list of
 * MatchEventParticipant entries, answered by CreateMatchEventResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.entity.match.MatchEvent;
import com.jx.gym.entity.match.MatchEventParticipant;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class CreateMatchEventRequest extends ClientRequest<CreateMatchEventResponse> {
	private MatchEvent event;
	/**
	 * Participant entries sent along with the event.
	 */
	private List<MatchEventParticipant> playerList;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEMATCHEVENT;
	}

	@Override
	public Class<CreateMatchEventResponse> getResponseClass() {
		return CreateMatchEventResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// Both parts are required: a null event or a null playerList fails with FIELD_INVALID, but
		// an empty playerList passes, since only null is tested.
		if (event == null || playerList == null) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public MatchEvent getEvent() {
		return event;
	}

	public void setEvent(MatchEvent event) {
		this.event = event;
	}

	public List<MatchEventParticipant> getPlayerList() {
		return playerList;
	}

	public void setPlayerList(List<MatchEventParticipant> playerList) {
		this.playerList = playerList;
	}
}
