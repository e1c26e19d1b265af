/*
 * club is filled only by Gson and is null if the reply lacks it.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.Club;

public class GetClubDetailResponse extends ClientResponse {

	private Club club;

	public Club getClub() {
		return club;
	}
}
