/*
 * Reply to the club statistics request, carrying one ClubStatistics object that is null until set.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubStatistics;

public class GetClubStatisticsResponse extends ClientResponse{

	private ClubStatistics clubStatistics;

	public ClubStatistics getClubStatistics() {
		return clubStatistics;
	}

	public void setClubStatistics(ClubStatistics clubStatistics) {
		this.clubStatistics = clubStatistics;
	}

	
}
