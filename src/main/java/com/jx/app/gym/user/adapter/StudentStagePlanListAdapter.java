/*
 * Shows training plans page by page. A TrainingPlanListLoader built from the supplied
 * GetTrainingPlanListRequest is registered as the request task. Each TrainingPlan gets a new
 * ItemStudentStagePlan, and bindItem fills it through update with the plan only.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TrainingPlanListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemStudentStagePlan;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.co.training.GetTrainingPlanListResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class StudentStagePlanListAdapter
		extends
		BaseXListAdapter<GetTrainingPlanListRequest, GetTrainingPlanListResponse, TrainingPlan, ItemStudentStagePlan, TrainingPlanListLoader> {

	public StudentStagePlanListAdapter(Context context, XListView listView,
			GetTrainingPlanListRequest req) {
		super(context, listView);
		// A new loader is made per adapter, so two adapters built from one request object still
		// hold separate loaders.
		TrainingPlanListLoader task = new TrainingPlanListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemStudentStagePlan createItem(Context context, TrainingPlan data,
			int page, boolean hasData) {
		ItemStudentStagePlan itemVew = new ItemStudentStagePlan(context);
		return itemVew;
	}

	@Override
	public void bindItem(ItemStudentStagePlan item, TrainingPlan data,
			int page, boolean hasData) {
		item.update(data);
	}
}
