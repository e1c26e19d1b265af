/*
 * Lists calendar entries in a paged XListView, fetching them with a GetCalendarListTask built from
 * the supplied GetCalendarListRequest and drawing each Calendar in a new
 * ItemVipCheckCoachCalendar.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemVipCheckCoachCalendar;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

/**
 * 
 * 
 * @ClassName: VipCheckCoachCalendarListAdapter
 * @Description:会员-课程预约-查看其他教练课表
 * 
 */
public class VipCheckCoachCalendarListAdapter
		extends
		BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemVipCheckCoachCalendar, GetCalendarListTask> {

	public VipCheckCoachCalendarListAdapter(Context context,
			XListView listView, GetCalendarListRequest req) {
		super(context, listView);
		GetCalendarListTask task = new GetCalendarListTask(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemVipCheckCoachCalendar createItem(Context context,
			Calendar data, int page, boolean hasData) {
		ItemVipCheckCoachCalendar itemView = new ItemVipCheckCoachCalendar(
				context);
		return itemView;
	}

	@Override
	public void bindItem(ItemVipCheckCoachCalendar item, Calendar data,
			int page, boolean hasData) {
		// CoachAppointmentListAdapter also loads Calendar records, but this row's update receives
		// only the record, with no page number or shared map.
		item.update(data);
	}
}
