/*
 * Paged reply whose items are Moment entities; it adds nothing to ClientPageListResponse.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.moment.Moment;

public class GetClubUserMomentListResponse extends ClientPageListResponse<Moment>{

	
}
