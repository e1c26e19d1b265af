/*
 * Opens the appointment confirmation screen for ItemVipCheckCoachCalendar's calendar, passed under
 * "calendar". It starts the screen for a result with request code 102, so the hosting activity,
 * which must be the owner's context, can act on return.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.myself.calendar.vip.ConfirmAppointmentActivity;

/**
 * 确认预约触发器
 * 
 */
class ConfirmAppointmentClickListener implements View.OnClickListener
{
	final ItemVipCheckCoachCalendar owner;
	
	ConfirmAppointmentClickListener(final ItemVipCheckCoachCalendar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.getContext(), ConfirmAppointmentActivity.class);
		intent.putExtra("calendar", owner.mCalendar);
		((Activity) owner.getContext()).startActivityForResult(intent, 102);
	}
}
