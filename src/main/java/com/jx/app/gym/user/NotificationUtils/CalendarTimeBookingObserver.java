/*
 * Callback that JPushReceiver hands to GetCalendarTimeBookingDetailTask when a booking-detail
 * notification is opened. On success it opens VipMineAppointmentDetailActivity; on failure nothing
 * happens. The appIsAlive flag captured at construction is forwarded, so the detail screen knows
 * whether the app was running when the notification was tapped.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.Context;
import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipMineAppointmentDetailActivity;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailResponse;

//打开预约详情页面
class CalendarTimeBookingObserver implements DataObserver{
	final JPushReceiver receiver;
	final Context context;
	final boolean appIsAlive;
	
	CalendarTimeBookingObserver(JPushReceiver receiver, Context context, boolean appIsAlive){
		this.receiver = receiver;
		this.context = context;
		this.appIsAlive = appIsAlive;
	}
	
	@Override
	public void onLoadFinishObserver(Object data) {
		openBookingDetail((GetCalendarTimeBookingDetailResponse)data);
		
	}

	@Override
	public void onLoadFailObserver(String msg, String code) {
		
	}
	
	public void openBookingDetail(GetCalendarTimeBookingDetailResponse result){
		Intent intent = new Intent(context, VipMineAppointmentDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(JPushReceiver.EXTRA_APP_IS_ALIVE, appIsAlive);
		// Passes the id of the booking's calendar, not the booking id the request was made with.
		intent.putExtra("calendar_id", result.getBookingDetail().getCalendarInfo().getId());
	    context.startActivity(intent);
	}

}
