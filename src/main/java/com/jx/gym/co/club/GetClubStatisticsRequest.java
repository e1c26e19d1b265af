/*
 * Asks through GETCLUBSTATISTICS for the statistics of the club named by clubId, with
 * GetClubStatisticsResponse as the reply type; check throws nothing, so a null clubId is not
 * caught here.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetClubStatisticsRequest extends ClientRequest<GetClubStatisticsResponse>{

	private String clubId;

	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBSTATISTICS;
	}

	public Class<GetClubStatisticsResponse> getResponseClass() {
		return GetClubStatisticsResponse.class;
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
