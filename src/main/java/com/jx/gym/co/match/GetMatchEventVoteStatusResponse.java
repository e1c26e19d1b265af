/*
 * Reply for GETMATCHEVENTVOTESTATUS that holds a map from Long keys to lists of Integer values.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

import java.util.HashMap;
import java.util.List;

public class GetMatchEventVoteStatusResponse extends ClientResponse {
	
	/**
	 * Package-private, so same-package code can reach it without the getter.
	 */
	HashMap<Long, List<Integer>> eventVoteStatusMap;

	public HashMap<Long, List<Integer>> getEventVoteStatusMap() {
		return eventVoteStatusMap;
	}

	public void setEventVoteStatusMap(HashMap<Long, List<Integer>> eventVoteStatusMap) {
		this.eventVoteStatusMap = eventVoteStatusMap;
	}

}
