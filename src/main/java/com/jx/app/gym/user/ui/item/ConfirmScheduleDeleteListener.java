/*
 * Confirm button of the schedule-delete dialog opened by a long press; it closes the dialog first
 * and then asks the ItemCoachSchedule to delete its appointment.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class ConfirmScheduleDeleteListener implements View.OnClickListener
{
	final ScheduleLongClickListener	scheduleListener;
	final SelectionDialog			dialog;

	ConfirmScheduleDeleteListener(ScheduleLongClickListener scheduleListener, SelectionDialog dialog)
	{
		this.scheduleListener = scheduleListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();

		// The schedule is reached through the long-click listener that created this dialog.
		scheduleListener.schedule.deleteAppointment();
	}
}
