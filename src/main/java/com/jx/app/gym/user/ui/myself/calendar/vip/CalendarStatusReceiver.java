/*
 * Forwards the calendar-status-change broadcast to its owning MineAppointmentFragment, which then
 * reloads its list.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CalendarStatusReceiver extends BroadcastReceiver {

	final MineAppointmentFragment	fragment;

	CalendarStatusReceiver(MineAppointmentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored, though the fragment registers this receiver for this action
		// only.
		if (intent.getAction().equals("ACTION_CALENDAR_STATUS_CHANGE")) {
			fragment.refreshData();
		}
	}
}
