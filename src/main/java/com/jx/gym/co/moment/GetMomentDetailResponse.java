/*
 * Response that carries one Moment, read through its getter.
 */
package com.jx.gym.co.moment;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.moment.Moment;

public class GetMomentDetailResponse extends ClientResponse {

	private Moment moment;

	public Moment getMoment() {
		return moment;
	}
}
