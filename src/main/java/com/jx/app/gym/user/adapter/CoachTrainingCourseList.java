/*
 * Shows calendar entries in ItemCoachSelectTrainingCourse rows. The constructor sets a
 * GetCalendarListTask built from the request on BaseXListAdapter, and each Calendar is then handed
 * to bindItem.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCoachSelectTrainingCourse;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

public class CoachTrainingCourseList extends BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemCoachSelectTrainingCourse, GetCalendarListTask> {

	public CoachTrainingCourseList(Context context, XListView listView, GetCalendarListRequest request) {
		super(context, listView);
		setRequestTask(new GetCalendarListTask(context, request));
	}

	@Override
	public ItemCoachSelectTrainingCourse createItem(Context context, Calendar item, int position, boolean isReused) {
		return new ItemCoachSelectTrainingCourse(context);
	}

	@Override
	public void bindItem(ItemCoachSelectTrainingCourse itemFrame, Calendar item, int position, boolean isReused) {
		// The whole Calendar goes to the row, so what the row shows is decided by
		// ItemCoachSelectTrainingCourse.
		itemFrame.update(item);
	}
}
