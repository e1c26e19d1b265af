/*
 * Binds training plans to an XListView. A TrainingPlanListLoader built from the given
 * GetTrainingPlanListRequest is registered as the request task. Each TrainingPlan gets a freshly
 * created ItemCourseTrainingPlan, and bindItem fills it by calling update with the plan alone.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TrainingPlanListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCourseTrainingPlan;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.co.training.GetTrainingPlanListResponse;
import com.jx.gym.entity.training.TrainingPlan;

public class CourseTrainingPlanListAdapter
		extends
		BaseXListAdapter<GetTrainingPlanListRequest, GetTrainingPlanListResponse, TrainingPlan, ItemCourseTrainingPlan, TrainingPlanListLoader> {

	public CourseTrainingPlanListAdapter(Context context, XListView listView,
			GetTrainingPlanListRequest req) {
		// The same loader type also serves the stage and student plan adapters; only the row view
		// class differs.
		super(context, listView);
		TrainingPlanListLoader task = new TrainingPlanListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemCourseTrainingPlan createItem(Context context,
			TrainingPlan data, int page, boolean hasData) {
		ItemCourseTrainingPlan itemView = new ItemCourseTrainingPlan(context);
		return itemView;
	}

	@Override
	public void bindItem(ItemCourseTrainingPlan item, TrainingPlan data,
			int page, boolean hasData) {
		item.update(data);
	}
}
