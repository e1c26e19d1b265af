/*
 * Carries one MatchEvent for the UPDATEMATCHEVENT API method and names UpdateMatchEventResponse as
 * the reply type. Lombok generates the event's getter and setter.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.match.MatchEvent;
import com.jx.gym.enums.ApiMethod;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateMatchEventRequest extends ClientRequest<UpdateMatchEventResponse> {
	private MatchEvent event;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATEMATCHEVENT;
	}

	@Override
	public Class<UpdateMatchEventResponse> getResponseClass() {
		return UpdateMatchEventResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
	}
}
