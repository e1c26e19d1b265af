/*
 * Lists trainee users. A TraineeListLoader built from the request is set on BaseXListAdapter, and
 * each returned User becomes an ItemCoachStudents row filled through update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.TraineeListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCoachStudents;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.co.account.GetTraineeListResponse;
import com.jx.gym.entity.account.User;

//我的学员列表
public class CoachStudentList extends BaseXListAdapter<GetTraineeListRequest, GetTraineeListResponse, User, ItemCoachStudents,  TraineeListLoader> {

	public CoachStudentList(Context context, XListView listView, GetTraineeListRequest request) {
		super(context, listView);
		setRequestTask(new TraineeListLoader(context, request));
	}

	@Override
	public ItemCoachStudents createItem(Context context, User item,int position, boolean isReused) {
		// Building the row needs only the context; the user's data is set later in bindItem.
		return new ItemCoachStudents(context);
	}

	@Override
	public void bindItem(ItemCoachStudents itemFrame, User item,int position, boolean isReused) {
		itemFrame.update(item);
	}
}
