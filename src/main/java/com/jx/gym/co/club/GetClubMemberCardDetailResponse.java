/*
 * Reply holding one ClubMemberCard, filled through setClubMemberCard and null until then.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubMemberCard;

//获取会馆会员卡信息
public class GetClubMemberCardDetailResponse extends ClientResponse {

	private ClubMemberCard clubMemberCard;

	public ClubMemberCard getClubMemberCard() {
		return clubMemberCard;
	}

	public void setClubMemberCard(ClubMemberCard clubMemberCard) {
		this.clubMemberCard = clubMemberCard;
	}

	

}
