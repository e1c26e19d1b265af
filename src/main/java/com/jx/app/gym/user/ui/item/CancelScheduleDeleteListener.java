/*
 * Cancel button of the schedule-delete dialog built by ScheduleLongClickListener; it closes the
 * dialog and does nothing else.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class CancelScheduleDeleteListener implements View.OnClickListener
{
	final ScheduleLongClickListener	scheduleListener;
	final SelectionDialog			dialog;

	CancelScheduleDeleteListener(ScheduleLongClickListener scheduleListener, SelectionDialog dialog)
	{
		this.scheduleListener = scheduleListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0)
	{
		// deleteAppointment is not called here, so the schedule is left as it was.
		dialog.dismiss();
	}
}
