/*
 * Opens the appointment detail screen for the owning calendar item and starts it for a result with
 * request code 104, which the hosting activity can match on return.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.myself.calendar.vip.VipAppointmentDetailActivity;

/**
 * 查看预约详情
 * 
 */
class AppointmentDetailClickListener implements View.OnClickListener
{
	final ItemVipCheckHimSelfCalendar owner;
	
	AppointmentDetailClickListener(final ItemVipCheckHimSelfCalendar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// The owner's context must be an Activity, because the launch casts it.
		Intent intent = new Intent(owner.getContext(), VipAppointmentDetailActivity.class);
		intent.putExtra("calendar", owner.mCalendar);
		((Activity) owner.getContext()).startActivityForResult(intent, 104);
	}
}
