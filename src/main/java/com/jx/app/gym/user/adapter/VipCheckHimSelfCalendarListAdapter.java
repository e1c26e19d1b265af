/*
 * Binds calendar entries to an XListView. The constructor wraps the given GetCalendarListRequest
 * in a GetCalendarListTask and registers it with setRequestTask. createItem returns an empty
 * ItemVipCheckHimSelfCalendar, and bindItem passes each Calendar to the row's update.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemVipCheckHimSelfCalendar;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarListResponse;
import com.jx.gym.entity.calendar.Calendar;

/**
 * 
 * 
 * @ClassName: VipCheckHimSelfCalendarListAdapter
 * 
 */
public class VipCheckHimSelfCalendarListAdapter
		extends
		BaseXListAdapter<GetCalendarListRequest, GetCalendarListResponse, Calendar, ItemVipCheckHimSelfCalendar, GetCalendarListTask> {

	public VipCheckHimSelfCalendarListAdapter(Context context,
			XListView listView, GetCalendarListRequest req) {
		super(context, listView);
		// This uses the same loader and request types as the other calendar adapters here; the
		// entries returned depend on the request the caller builds.
		GetCalendarListTask task = new GetCalendarListTask(context, req);
		setRequestTask(task);
	}

	@Override
	public ItemVipCheckHimSelfCalendar createItem(Context context,
			Calendar data, int page, boolean hasData) {
		ItemVipCheckHimSelfCalendar itemView = new ItemVipCheckHimSelfCalendar(
				context);
		return itemView;
	}

	@Override
	public void bindItem(ItemVipCheckHimSelfCalendar item, Calendar data,
			int page, boolean hasData) {
		item.update(data);
	}
}
