/*
 * Reply carrying one ClubMember record, which stays null until setClubMember is called.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubMember;

//获取会馆会员信息
public class GetClubMemberDetailResponse extends ClientResponse {

	private ClubMember clubMember;

	public ClubMember getClubMember() {
		return clubMember;
	}

	public void setClubMember(ClubMember clubMember) {
		this.clubMember = clubMember;
	}

	

}
