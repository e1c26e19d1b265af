/*
 * Shows calendar entries as a coach schedule. BaseXListAdapter is given a GetCalendarListTask
 * built from the request, and each Calendar is placed in its own ItemCoachSchedule row.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCoachSchedule;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

//教练日程
public class CoachScheduleList extends BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemCoachSchedule, GetCalendarListTask> {

	public CoachScheduleList(Context context, XListView listView, GetCalendarListRequest request) {
		super(context, listView);
		setRequestTask(new GetCalendarListTask(context, request));
	}

	@Override
	public ItemCoachSchedule createItem(Context context, Calendar item, int position, boolean isReused) {
		return new ItemCoachSchedule(context);
	}

	@Override
	public void bindItem(ItemCoachSchedule itemFrame, Calendar item, int position, boolean isReused) {
		// Only the Calendar is passed on; position and isReused do not affect how a row is filled.
		itemFrame.update(item);
	}
}
