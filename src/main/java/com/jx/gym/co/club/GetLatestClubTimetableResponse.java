/*
 * Reply holding a single ClubTimetable rather than a list, so each reply carries at most one
 * timetable.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.club.ClubTimetable;

//获取会馆课程表
public class GetLatestClubTimetableResponse extends ClientResponse {

	private ClubTimetable clubTimetable;

	public ClubTimetable getClubTimetable() {
		return clubTimetable;
	}

	public void setClubTimetable(ClubTimetable clubTimetable) {
		this.clubTimetable = clubTimetable;
	}

	

}
