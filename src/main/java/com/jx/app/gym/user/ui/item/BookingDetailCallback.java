/*
 * Handles the booking detail fetched for a message in ItemMyCenterMessage. It opens the member's
 * own appointment detail screen with the booked calendar's id under "calendar_id". A failed
 * request is ignored, so the tap opens nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipMineAppointmentDetailActivity;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailResponse;

/**
 * 预订详情回调
 * 
 */
class BookingDetailCallback implements BaseRequestTask.DataObserver
{
	final ItemMyCenterMessage owner;
	
	BookingDetailCallback(final ItemMyCenterMessage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleBookingDetail((GetCalendarTimeBookingDetailResponse) object);
	}

	public void handleBookingDetail(GetCalendarTimeBookingDetailResponse result)
	{
		Intent intent = new Intent(owner.mContext, VipMineAppointmentDetailActivity.class);
		// A null booking detail or calendar info throws here.
		intent.putExtra("calendar_id", result.getBookingDetail().getCalendarInfo().getId());
		owner.mContext.startActivity(intent);
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
	}
}
