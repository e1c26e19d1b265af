package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.ClubMemberCard;

//获取会馆会员的CardList信息
public class GetClubMemberCardListResponse extends ClientPageListResponse<ClubMemberCard> {

	
}
