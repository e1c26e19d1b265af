/*
 * Handles a calendar detail fetched for a message in ItemMyCenterMessage. It opens the coach's
 * appointment approval screen with the whole calendar under "calendar". Failures are ignored, so
 * no screen opens and no message is shown.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.myself.calendar.coach.CoachAppointmentApproveActivity;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;

/**
 * 日历详情回调
 * 
 */
class CalendarDetailCallback implements BaseRequestTask.DataObserver
{
	final ItemMyCenterMessage owner;
	
	CalendarDetailCallback(final ItemMyCenterMessage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleCalendarDetail((GetCalendarDetailResponse) object);
	}

	public void handleCalendarDetail(GetCalendarDetailResponse result)
	{
		Intent intent = new Intent(owner.mContext, CoachAppointmentApproveActivity.class);
		intent.putExtra("calendar", result.getCalendar());
		owner.mContext.startActivity(intent);
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
	}
}
