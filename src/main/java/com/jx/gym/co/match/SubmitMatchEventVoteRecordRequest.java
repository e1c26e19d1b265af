/*
 * Wraps a list of MatchEventVoteRecord entries for the SUBMITMATCHEVENTVOTE API method and names
 * SubmitMatchEventVoteRecordResponse as the reply type. Lombok generates the votes getter and
 * setter.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.entity.match.MatchEventVoteRecord;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubmitMatchEventVoteRecordRequest extends ClientRequest<SubmitMatchEventVoteRecordResponse> {
	private List<MatchEventVoteRecord> votes;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.SUBMITMATCHEVENTVOTE;
	}

	@Override
	public Class<SubmitMatchEventVoteRecordResponse> getResponseClass() {
		return SubmitMatchEventVoteRecordResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// A null list and an empty one (size 0) both raise FIELD_INVALID. The entries themselves
		// are not inspected, so a list holding null items passes.
		if(votes == null || votes.size() < 1) {
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
		
	}
}
