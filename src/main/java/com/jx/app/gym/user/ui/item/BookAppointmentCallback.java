/*
 * Receives the result of the booking request sent by BookAppointmentClickListener. On success it
 * dismisses that listener's dialog, broadcasts a refresh of the booking table and shows a success
 * toast. On failure it shows the failure string followed by the server message.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingResponse;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 预约回调
 * 
 */
class BookAppointmentCallback implements BaseRequestTask.DataObserver
{
	final BookAppointmentClickListener clickListener;
	
	BookAppointmentCallback(final BookAppointmentClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		// The task must hand back a CreateCalendarTimeBookingResponse; any other type fails at
		// this cast.
		handleBookingResponse((CreateCalendarTimeBookingResponse) object);
	}

	public void handleBookingResponse(CreateCalendarTimeBookingResponse result)
	{
		clickListener.dialog.dismiss();
		// The action string is sent as an implicit broadcast, so only a receiver registered for
		// exactly this string reloads.
		Intent intent = new Intent("ACTION_REFRESH_GYM_HOUSER_BOOKING_TABLE");
		clickListener.owner.getContext().sendBroadcast(intent);
		ViewInject.toast(clickListener.owner.getContext()
				.getString(R.string.str_make_appointment_success));
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		ViewInject.toast(clickListener.owner.getContext().getString(R.string.str_make_appointment_fail) 
			+ msg);
	}
}
