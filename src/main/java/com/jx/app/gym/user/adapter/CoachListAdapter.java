/*
 * Shows a paged list of trainer accounts. The constructor wraps the given GetTrainerListRequest in
 * a TrainerListLoader and registers it with setRequestTask. createItem makes a blank ItemCoach for
 * a User record, and bindItem hands that User to the row's update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TrainerListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCoach;
import com.jx.gym.co.account.GetTrainerListRequest;
import com.jx.gym.co.account.GetTrainerListResponse;
import com.jx.gym.entity.account.User;

public class CoachListAdapter
		extends
		BaseXListAdapter<GetTrainerListRequest, GetTrainerListResponse, User, ItemCoach, TrainerListLoader> {

	public CoachListAdapter(Context context, XListView listView,
			GetTrainerListRequest req) {
		super(context, listView);
		TrainerListLoader task = new TrainerListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemCoach createItem(Context context, User data, int page,
			boolean hasData) {
		ItemCoach itemView = new ItemCoach(context);
		return itemView;
	}

	@Override
	public void bindItem(ItemCoach item, User data, int page, boolean hasData) {
		// Only the User is passed on; page and hasData are ignored here.
		item.update(data);
	}
}
