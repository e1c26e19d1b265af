/*
 * Confirms a booking from ItemToShopAppointment's selection dialog. It builds a booking request
 * for the chosen calendar slot with the signed-in user's name and mobile number, starts it with
 * BookAppointmentCallback, and closes the dialog at once without waiting for the reply.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.CreateBookingRequestTask;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.entity.calendar.Calendar;

/**
 * 预约
 * 
 */
class BookAppointmentClickListener implements View.OnClickListener
{
	final ItemToShopAppointment owner;
	final Calendar calendar;
	final SelectionDialog dialog;

	BookAppointmentClickListener(final ItemToShopAppointment owner,
								 final Calendar calendar,
								 final SelectionDialog dialog)
	{
		this.owner = owner;
		this.calendar = calendar;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		CreateCalendarTimeBookingRequest request = new CreateCalendarTimeBookingRequest();
		request.setCarlendarId(calendar.getId());
		// Reads the user from AppManager's cached detail info, so that info must be loaded before
		// this click can run.
		request.setUserName(AppManager.getInstance().getUserDetailInfo()
				.getUser().getName());
		request.setPhoneNo(AppManager.getInstance().getUserDetailInfo()
				.getUser().getMoblileNo());
		CreateBookingRequestTask task = new CreateBookingRequestTask(owner.getContext(),
																	 request,
																	 new BookAppointmentCallback(this));
		task.startRequest();
		dialog.dismiss();
	}
}
