/*
 * Asks through GETLATESTCLUBTIMETABLE for a club's timetable, keyed only by clubId, and expects
 * one GetLatestClubTimetableResponse rather than a paged list. check throws nothing, so a null
 * clubId is sent as is.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得课程表
 */
public class GetLatestClubTimetableRequest extends ClientRequest<GetLatestClubTimetableResponse> {

	
	private String clubId;

	public ApiMethod getApiMethod() {
		return ApiMethod.GETLATESTCLUBTIMETABLE;
	}

	public Class<GetLatestClubTimetableResponse> getResponseClass() {
		return GetLatestClubTimetableResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
	
	

}
