/*
 * Lists club users as coach rows. The constructor gives BaseXListAdapter a GetClubUserListTask for
 * the request, and each User is drawn in a new ItemCoach filled through its update method.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetClubUserListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCoach;
import com.jx.gym.co.account.GetClubUserListRequest;
import com.jx.gym.co.account.GetClubUserListResponse;
import com.jx.gym.entity.account.User;

//教练团队
public class CoachList extends BaseXListAdapter<GetClubUserListRequest, GetClubUserListResponse, User, ItemCoach, GetClubUserListTask> {

	public CoachList(Context context, XListView listView, GetClubUserListRequest request) {
		super(context, listView);
		setRequestTask(new GetClubUserListTask(context, request));
	}

	@Override
	public ItemCoach createItem(Context context, User item,
			int position, boolean isReused) {
		// A fresh row is made on every call, and the isReused flag is not checked here.
		return new ItemCoach(context);
	}

	@Override
	public void bindItem(ItemCoach itemFrame,
			User item, int position, boolean isReused) {
		itemFrame.update(item);
	}
}
