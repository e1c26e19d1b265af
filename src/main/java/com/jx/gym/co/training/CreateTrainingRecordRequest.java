/*
 * Request that records completed training. It has the same title and to-target fields as the plan
 * request, plus images, record items, a results string and the planned start, end and remarks
 * carried over from a plan. Callers fill it through setters. Check validates nothing, so each
 * value is sent as given.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.training.TrainingRecordItem;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;
import java.util.List;

public class CreateTrainingRecordRequest extends ClientRequest<CreateTrainingRecordResponse> {

	private List<Image> imageList;

	private List<TrainingRecordItem> itemList;

	/**
	 * The field names keep the spelling planed; setters and any name-based mapping depend on it,
	 * so rename the fields and setters together.
	 */
	private Date planedEndDate;

	private String planedRemarks;

	/**
	 * Mutable Date stored by reference, like planedEndDate.
	 */
	private Date planedStartDate;

	private String results;

	private String title;

	/**
	 * Paired with toType to name the target.
	 */
	private String toId;

	private String toType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATETRAININGRECORD;
	}

	@Override
	public Class<CreateTrainingRecordResponse> getResponseClass() {
		return CreateTrainingRecordResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	/**
	 * Keeps the caller's list with no copy, as setItemList also does.
	 */
	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public void setItemList(List<TrainingRecordItem> itemList) {
		this.itemList = itemList;
	}

	public void setPlanedEndDate(Date planedEndDate) {
		this.planedEndDate = planedEndDate;
	}

	public void setPlanedRemarks(String planedRemarks) {
		this.planedRemarks = planedRemarks;
	}

	public void setPlanedStartDate(Date planedStartDate) {
		this.planedStartDate = planedStartDate;
	}

	public void setResults(String results) {
		this.results = results;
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
