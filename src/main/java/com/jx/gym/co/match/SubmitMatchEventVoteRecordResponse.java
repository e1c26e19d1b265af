/*
 * Reply type for vote submission; it adds nothing to ClientResponse.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class SubmitMatchEventVoteRecordResponse extends ClientResponse {

}
