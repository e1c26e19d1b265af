/*
 * Reply carrying one ClubEquiment record under the equiment field, null until setEquiment is
 * called.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubEquiment;

//获取用户场馆器材详细信息
public class GetClubEquimentDetailResponse extends ClientResponse {

	private ClubEquiment equiment;

	public ClubEquiment getEquiment() {
		return equiment;
	}

	public void setEquiment(ClubEquiment equiment) {
		this.equiment = equiment;
	}

}
