/*
 * Request for the CREATETRAININGPLANTEMPLATE API method, carrying an owner id, a title and the
 * plan items that make up the template.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

/**
 * Api: createTrainingPlanTemplate
 */
public class CreateTrainingPlanTemplateRequest  extends ClientRequest<CreateTrainingPlanTemplateResponse>{
	//属主Id
	private String ownerId;
	//标题
	private String title;
	/**
	 * Must hold at least one item; check does not inspect the items themselves.
	 */
	private List<TrainingPlanItem> itemList;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATETRAININGPLANTEMPLATE;
	}
	@Override
	public Class<CreateTrainingPlanTemplateResponse> getResponseClass() {
		return CreateTrainingPlanTemplateResponse.class;
	}
	@Override
	public void check() throws ApiException {
		// All four conditions raise the same FIELD_INVALID, so the error does not say which field
		// failed. For example, an empty list with a valid title and owner still fails on the size
		// test.
		if(itemList==null||itemList.size()<1||StringUtil.isEmpty(title)||StringUtil.isEmpty(ownerId)){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	public List<TrainingPlanItem> getItemList() {
		return itemList;
	}
	public void setItemList(List<TrainingPlanItem> itemList) {
		this.itemList = itemList;
	}
}
