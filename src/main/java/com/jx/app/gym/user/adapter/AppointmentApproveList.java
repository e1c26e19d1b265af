/*
 * Feeds calendar time bookings into an XListView as approval rows through BaseXListAdapter. The
 * constructor wraps the given request in a GetCalendarTimeBookingListTask and sets it on the base
 * adapter. createItem builds an empty ItemAppointmentApprove, and bindItem fills that row from one
 * booking.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCalendarTimeBookingListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.myself.calendar.coach.ItemAppointmentApprove;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

//约课审批列表
public class AppointmentApproveList extends BaseXListAdapter<GetCalendarTimeBookingListRequest, GetCalendarTimeBookingListResponse, CalendarTimeBooking, ItemAppointmentApprove, GetCalendarTimeBookingListTask> {

	public AppointmentApproveList(Context context, XListView listView, GetCalendarTimeBookingListRequest request) {
		super(context, listView);
		// The task is set inside the constructor, so the base adapter has its loader as soon as
		// the list object exists.
		setRequestTask(new GetCalendarTimeBookingListTask(context, request));
	}

	@Override
	public ItemAppointmentApprove createItem(Context context, CalendarTimeBooking item,
			int position, boolean isReused) {
		// A new row view is built on every call; item, position and isReused are not read here.
		return new ItemAppointmentApprove(context);
	}

	@Override
	public void bindItem(ItemAppointmentApprove itemFrame,
			CalendarTimeBooking item, int position, boolean isReused) {
		itemFrame.update(item);
	}
}
