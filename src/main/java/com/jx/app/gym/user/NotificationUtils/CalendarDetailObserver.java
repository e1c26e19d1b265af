/*
 * Callback that JPushReceiver hands to GetCalendarDetailTask when a booking-list notification is
 * opened. A successful load is cast to GetCalendarDetailResponse, and its calendar is passed to
 * CoachAppointmentApproveActivity under the "calendar" extra. A failed load does nothing, so no
 * screen opens.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.Context;
import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.user.ui.myself.calendar.coach.CoachAppointmentApproveActivity;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;

//打开预约审批页面
class CalendarDetailObserver  implements DataObserver{
	final JPushReceiver receiver;
	final Context context;
	
	CalendarDetailObserver(JPushReceiver receiver, Context context){
		this.receiver = receiver;
		this.context = context;
	}
	
	@Override
	public void onLoadFinishObserver(Object data) {
		openApproveActivity((GetCalendarDetailResponse)data);
	}

	@Override
	public void onLoadFailObserver(String msg, String code) {
		
	}
	
	public void openApproveActivity(GetCalendarDetailResponse result){
		Intent intent = new Intent(context, CoachAppointmentApproveActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("calendar", result.getCalendar());
		context.startActivity(intent);
	}

}
