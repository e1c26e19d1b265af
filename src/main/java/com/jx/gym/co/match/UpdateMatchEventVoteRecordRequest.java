/*
 * Holds a single MatchEventVoteRecord, exposed through Lombok-generated accessors, and names
 * UpdateMatchEventVoteRecordResponse as the reply type.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.match.MatchEventVoteRecord;
import com.jx.gym.enums.ApiMethod;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateMatchEventVoteRecordRequest extends ClientRequest<UpdateMatchEventVoteRecordResponse> {

	
	/**
	 * One record per request, unlike the list that the submit request carries.
	 */
	private MatchEventVoteRecord voteRecord;

	@Override
	public ApiMethod getApiMethod() {
		return null;
	}

	@Override
	public Class<UpdateMatchEventVoteRecordResponse> getResponseClass() {
		return UpdateMatchEventVoteRecordResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
		
	}
}
