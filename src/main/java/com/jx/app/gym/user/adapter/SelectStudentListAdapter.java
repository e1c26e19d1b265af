/*
 * Lists trainee accounts page by page. The constructor builds a TraineeListLoader from the given
 * GetTraineeListRequest and sets it as the request task. createItem returns a new
 * ItemSelectStudent, and bindItem passes the User record to its update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TraineeListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemSelectStudent;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.co.account.GetTraineeListResponse;
import com.jx.gym.entity.account.User;

public class SelectStudentListAdapter
		extends
		BaseXListAdapter<GetTraineeListRequest, GetTraineeListResponse, User, ItemSelectStudent, TraineeListLoader> {

	public SelectStudentListAdapter(Context context, XListView listView,
			GetTraineeListRequest req) {
		super(context, listView);

		TraineeListLoader task = new TraineeListLoader(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemSelectStudent createItem(Context context, User data, int page,
			boolean hasData) {
		ItemSelectStudent itemView = new ItemSelectStudent(context);
		return itemView;
	}

	@Override
	public void bindItem(ItemSelectStudent item, User data, int page,
			boolean hasData) {
		// Only the User goes to the row; the page number and hasData flag stay unused here.
		item.update(data);
	}
}
