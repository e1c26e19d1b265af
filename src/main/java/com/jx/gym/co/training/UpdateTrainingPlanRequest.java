/*
 * Request for the UPDATETRAININGPLAN API method, carrying the edited TrainingPlan and a list of
 * TrainingPlanItem. The reply type is UpdateTrainingPlanResponse.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.DateUtil;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.training.TrainingPlan;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class UpdateTrainingPlanRequest  extends ClientRequest<UpdateTrainingPlanResponse>{
	private TrainingPlan trainingPlan;
	/**
	 * check does not look at this list, so it may be null or empty.
	 */
	private List<TrainingPlanItem> itemList;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATETRAININGPLAN;
	}

	@Override
	public Class<UpdateTrainingPlanResponse> getResponseClass() {
		return UpdateTrainingPlanResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The plan must be present with a non-empty id and title. The null test runs first, so the
		// getters are only called on a present plan.
		if(trainingPlan==null||StringUtil.isEmpty(trainingPlan.getId())||StringUtil.isEmpty(trainingPlan.getTitle())){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
		// As in GetTrainingPlanListRequest, the dates are compared only when both are set. For
		// example, a plan with only a start date passes.
		if(trainingPlan.getStartDate() != null && trainingPlan.getEndDate() != null){
			if(!DateUtil.isDateAfter(trainingPlan.getEndDate(), trainingPlan.getStartDate())){
				throw new ApiException(ErrorContans.FIELD_INVALID);
			}
		}
	}

	public TrainingPlan getTrainingPlan() {
		return trainingPlan;
	}

	public void setTrainingPlan(TrainingPlan trainingPlan) {
		this.trainingPlan = trainingPlan;
	}

	public List<TrainingPlanItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<TrainingPlanItem> itemList) {
		this.itemList = itemList;
	}
	

}
