package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.ClubEquiment;

//获取场馆的器材信息列表
public class GetClubEquimentListResponse extends ClientPageListResponse<ClubEquiment> {

}
