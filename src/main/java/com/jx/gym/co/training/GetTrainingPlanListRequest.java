/*
 * Paged request for the GETTRAININGPLANLIST API method. It filters plans by an optional date
 * window, a required toType and an unchecked trainee id, and its replies are
 * GetTrainingPlanListResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.DateUtil;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;

public class GetTrainingPlanListRequest  extends ClientPageListRequest<GetTrainingPlanListResponse>{
	private Date startDate;
	private Date endDate;
	/**
	 * Required: check rejects the request when StringUtil.isEmpty reports this empty.
	 */
	private String toType;
	/**
	 * Not validated by check, so it may be null.
	 */
	private String traineeId;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETTRAININGPLANLIST;
	}

	@Override
	public Class<GetTrainingPlanListResponse> getResponseClass() {
		return GetTrainingPlanListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		if(StringUtil.isEmpty(toType)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
		// The window is only checked when both ends are set, so a start date with no end passes.
		// When both are set, DateUtil.isDateAfter(endDate, startDate) must hold or FIELD_INVALID
		// is raised.
		if(startDate != null && endDate != null){
			if(!DateUtil.isDateAfter(endDate, startDate)){
				throw new ApiException(ErrorContans.FIELD_INVALID);
			}
		}
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getToType() {
		return toType;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	public String getTraineeId() {
		return traineeId;
	}

	public void setTraineeId(String traineeId) {
		this.traineeId = traineeId;
	}
	
}
