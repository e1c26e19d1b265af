package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.ClubTrainer;

//获取会馆教练列表
public class GetClubTrainerListResponse extends ClientPageListResponse<ClubTrainer> {

	
}
