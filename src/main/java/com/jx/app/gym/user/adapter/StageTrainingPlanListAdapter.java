/*
 * Lists training plans through a TrainingPlanListLoader created from the given
 * GetTrainingPlanListRequest, which the constructor hands to setRequestTask. Each TrainingPlan is
 * shown in a new ItemStageTrainingPlan, and bindItem passes only the plan to its update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TrainingPlanListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemStageTrainingPlan;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.co.training.GetTrainingPlanListResponse;
import com.jx.gym.entity.training.TrainingPlan;

/**
 * 
 * 
 * @ClassName: StageTrainingPlanListAdapter
 * @Description:阶段课列表
 * 
 */
public class StageTrainingPlanListAdapter extends BaseXListAdapter<GetTrainingPlanListRequest, GetTrainingPlanListResponse, TrainingPlan, ItemStageTrainingPlan, TrainingPlanListLoader>{

	public StageTrainingPlanListAdapter(Context context, XListView listView, GetTrainingPlanListRequest req) {
		super(context, listView);
		// Which plans are loaded comes from the request the caller builds, since this adapter adds
		// nothing to it.
		TrainingPlanListLoader task = new TrainingPlanListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemStageTrainingPlan createItem(Context context, TrainingPlan data, int page, boolean hasData) {
		ItemStageTrainingPlan itemVew = new ItemStageTrainingPlan(context);
		return itemVew;
	}

	@Override
	public void bindItem(ItemStageTrainingPlan item, TrainingPlan data, int page, boolean hasData) {
		item.update(data);
	}

}
