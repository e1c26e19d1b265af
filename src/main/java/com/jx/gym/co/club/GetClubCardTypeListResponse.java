package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.ClubCardType;

//获取会馆会员卡种类
public class GetClubCardTypeListResponse extends ClientPageListResponse<ClubCardType> {


}
