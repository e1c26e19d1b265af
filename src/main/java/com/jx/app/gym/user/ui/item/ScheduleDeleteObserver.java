/*
 * Handles the reply to a schedule-delete request from ItemCoachSchedule. Both outcomes show a
 * toast and close the row's progress dialog. Only success broadcasts ACTION_CALENDAR_STATUS_CHANGE
 * so that receivers can react to the change.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.calendar.UpdateCalendarResponse;

class ScheduleDeleteObserver implements BaseRequestTask.DataObserver
{
	final ItemCoachSchedule	schedule;

	ScheduleDeleteObserver(ItemCoachSchedule schedule)
	{
		this.schedule = schedule;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		UpdateCalendarResponse updateCalendarResponse = (UpdateCalendarResponse) result;
		onDeleteSucceeded(updateCalendarResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
		// The server message is appended to the localized failure text.
		org.kymjs.kjframe.ui.ViewInject.toast(schedule.getResources().getString(R.string.str_delete_fail) + msg);
		schedule.disMissProgressDialog();
	}

	public void onDeleteSucceeded(UpdateCalendarResponse result)
	{
		org.kymjs.kjframe.ui.ViewInject.toast(schedule.getResources().getString(R.string.str_delete_success));
		// The progress dialog is closed before the status-change broadcast is sent.
		schedule.disMissProgressDialog();

		// 通知日程状态发生变化
		schedule.getContext().sendBroadcast(new Intent("ACTION_CALENDAR_STATUS_CHANGE"));
	}

}
