/*
 * Request that creates a training plan with a title, remarks, a date range, a list of plan items
 * and a target named by id and type. Callers fill it through setters. Check applies no rules, so
 * dates, items and target all pass through as given.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;
import java.util.List;

public class CreateTrainingPlanRequest extends ClientRequest<CreateTrainingPlanResponse> {

	/**
	 * java.util.Date is mutable and the setter stores the caller's instance, so changing that
	 * object later changes this request; startDate works the same way.
	 */
	private Date endDate;

	private List<TrainingPlanItem> itemList;

	private String remarks;

	private Date startDate;

	private String title;

	/**
	 * Read together with toType, which says what kind of target this id is.
	 */
	private String toId;

	private String toType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATETRAININGPLAN;
	}

	@Override
	public Class<CreateTrainingPlanResponse> getResponseClass() {
		return CreateTrainingPlanResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Keeps the caller's list with no copy.
	 */
	public void setItemList(List<TrainingPlanItem> itemList) {
		this.itemList = itemList;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}
}
