/*
 * A long press on a coach schedule row opens a delete confirmation dialog. Its cancel button only
 * closes the dialog, and its confirm button deletes the appointment.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;

class ScheduleLongClickListener implements View.OnLongClickListener
{
	final ItemCoachSchedule	schedule;

	ScheduleLongClickListener(ItemCoachSchedule schedule)
	{
		this.schedule = schedule;
	}

	@Override
	public boolean onLongClick(View v)
	{
		final SelectionDialog selectionDialog = new SelectionDialog(schedule.getContext());
		selectionDialog.setHintText("确定删除吗？");
		selectionDialog.setCancelButton(schedule.getResources().getString(R.string.str_cancle),
				new CancelScheduleDeleteListener(this, selectionDialog));
		selectionDialog.setConfirmButton(schedule.getResources().getString(R.string.str_confirm),
				new ConfirmScheduleDeleteListener(this, selectionDialog));
		selectionDialog.show();

		// Returning true consumes the long press, so no ordinary click is delivered for the same
		// gesture.
		return true;
	}
}
