/*
 * Fills an XListView with training plans loaded by a TrainingPlanListLoader made from the caller's
 * request. createItem makes an empty ItemStudentCoursePlan and bindItem calls its update with the
 * plan. Apart from the row view class, its code matches the stage and student stage plan adapters.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TrainingPlanListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemStudentCoursePlan;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.co.training.GetTrainingPlanListResponse;
import com.jx.gym.entity.training.TrainingPlan;

/**
 * 
 * 
 * @ClassName: StudentCoursePlanListAdapter
 * @Description:学员私教-课表
 * 
 */
public class StudentCoursePlanListAdapter
		extends
		BaseXListAdapter<GetTrainingPlanListRequest, GetTrainingPlanListResponse, TrainingPlan, ItemStudentCoursePlan, TrainingPlanListLoader> {

	public StudentCoursePlanListAdapter(Context context, XListView listView,
			GetTrainingPlanListRequest req) {
		super(context, listView);
		TrainingPlanListLoader task = new TrainingPlanListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemStudentCoursePlan createItem(Context context, TrainingPlan data,
			int page, boolean hasData) {
		ItemStudentCoursePlan itemVew = new ItemStudentCoursePlan(context);
		return itemVew;
	}

	@Override
	public void bindItem(ItemStudentCoursePlan item, TrainingPlan data,
			int page, boolean hasData) {
		// Page and hasData are not passed on to the row.
		item.update(data);
	}

}
