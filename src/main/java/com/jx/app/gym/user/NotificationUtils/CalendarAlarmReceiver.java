/*
 * Reacts to the calendar alarm broadcast by reopening its Calendar payload in
 * CalendarAlaramActivity. The Calendar read from the incoming "INFO" extra is put back under the
 * same key in a fresh Bundle. Other actions are ignored.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jx.app.gym.user.ui.myself.CalendarAlaramActivity;
import com.jx.gym.entity.calendar.Calendar;

public class CalendarAlarmReceiver extends BroadcastReceiver {

	public static final String ACTION_CALENDAR_ALARM = "android.sgs.action.gym.calendarAlarm";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ACTION_CALENDAR_ALARM)) {
			Calendar calendar = (Calendar)intent.getSerializableExtra("INFO");
			Intent i = new Intent(context, CalendarAlaramActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("INFO", calendar);
			i.putExtras(b);
			// Needed because startActivity is called from a receiver context, not from an
			// activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

}
