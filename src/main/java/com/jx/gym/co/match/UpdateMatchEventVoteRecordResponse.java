/*
 * Reply type for a vote record update; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class UpdateMatchEventVoteRecordResponse extends ClientResponse {

}
