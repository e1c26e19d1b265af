/*
 * Reply holding one ClubCardType in detail; the field stays null until a caller sets it.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubCardType;

//获取会馆会员卡种类详细信息
public class GetClubCardTypeDetailResponse extends ClientResponse {

	private ClubCardType clubCardType;

	public ClubCardType getClubCardType() {
		return clubCardType;
	}

	public void setClubCardType(ClubCardType clubCardType) {
		this.clubCardType = clubCardType;
	}

	

}
