/*
 * Reply carrying a single ClubTrainer, stored and returned by reference and null until
 * setClubTrainer is called.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubTrainer;

//获取会馆教练信息
public class GetClubTrainerDetailResponse extends ClientResponse {

	private ClubTrainer clubTrainer;

	public ClubTrainer getClubTrainer() {
		return clubTrainer;
	}

	public void setClubTrainer(ClubTrainer clubTrainer) {
		this.clubTrainer = clubTrainer;
	}

	

}
