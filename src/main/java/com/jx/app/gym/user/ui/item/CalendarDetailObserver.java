/*
 * Turns a calendar-detail response into the booking status text and the count line of an
 * ItemCoachSchedule row. The request task calls onLoadFinishObserver, which casts the result and
 * hands it to updateBookingStatus; failures are only logged. The row's own cached calendar status
 * picks the branch. An open booking shows either the approved count or the to-approve count, and a
 * closed booking shows the approved count. Any other status leaves the views unchanged. The row's
 * isBooked flag is rewritten during the call and read back in the same call.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

/**
 * Observer given to a request task; it holds the row whose views it writes to.
 */
class CalendarDetailObserver implements BaseRequestTask.DataObserver
{

	final ItemCoachSchedule	schedule;

	CalendarDetailObserver(ItemCoachSchedule schedule)
	{
		this.schedule = schedule;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		// The cast assumes the task was a calendar-detail request; any other result type throws
		// ClassCastException here.
		GetCalendarDetailResponse getCalendarDetailResponse = (GetCalendarDetailResponse) result;
		updateBookingStatus(getCalendarDetailResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
		Log.d("fragment", "########nonLoadFailObserver##########" + msg);
	}

	public void updateBookingStatus(GetCalendarDetailResponse entity)
	{
		// The status comes from schedule.mCalendar, the row's cached calendar, while the bookings
		// come from the fresh response.
		if ("BOOKING_ING".equals(schedule.mCalendar.getStatus()))
		{
			schedule.tx_appointment_status.setText(schedule.getContext().getString(R.string.str_appointment_booking));
			schedule.tx_appointment_status.setTextColor(schedule.getResources().getColor(R.color.light_orang3));
			// Any single APPROVED booking marks the schedule as booked.
			schedule.isBooked = false;
			// A null booking list leaves isBooked false, so the to-approve branch runs with that
			// null list.
			if (entity.getCalendar().getBookingList() != null)
			{
				for (CalendarTimeBooking timeBooking : entity.getCalendar().getBookingList())
				{
					if ("APPROVED".equals(timeBooking.getStatus()))
					{
						schedule.isBooked = true;
						break;
					}
				}
			}
			// Example: a list with one APPROVED booking and one other booking sets isBooked, so
			// the approved count is shown; a list with no APPROVED entry shows the to-approve
			// count instead.
			if (schedule.isBooked)
			{
				int approved = schedule.getApprovedCount(entity.getCalendar().getBookingList());
				// A zero count uses a separate gray color resource, so an empty total is drawn
				// differently from a non-zero one.
				if (approved > 0)
				{
					schedule.tx_to_approve_or_approved_number.setTextColor(schedule.getContext().getResources()
							.getColor(R.color.light_gray2));
				} else
				{
					schedule.tx_to_approve_or_approved_number.setTextColor(schedule.getContext().getResources()
							.getColor(R.color.light_gray6));
				}
				schedule.tx_to_approve_or_approved_number
						.setText(approved + "  " + schedule.getContext().getString(R.string.str_approve_data));
			} else
			{
				int toapprove = schedule.getToApproveCount(entity.getCalendar().getBookingList());
				if (toapprove > 0)
				{
					schedule.tx_to_approve_or_approved_number.setTextColor(schedule.getContext().getResources()
							.getColor(R.color.light_orang3));
				} else
				{
					schedule.tx_to_approve_or_approved_number.setTextColor(schedule.getContext().getResources()
							.getColor(R.color.light_gray6));
				}
				schedule.tx_to_approve_or_approved_number
						.setText(toapprove + "  " + schedule.getContext().getString(R.string.str_to_check));
			}
		} else if ("BOOKING_CLOSED".equals(schedule.mCalendar.getStatus()))
		{
			// A closed booking uses one gray color and the passed-check label whatever the
			// approved count is.
			int approved = schedule.getApprovedCount(entity.getCalendar().getBookingList());

			schedule.tx_appointment_status.setText(schedule.getContext().getString(R.string.str_appointment_close));
			schedule.tx_to_approve_or_approved_number.setTextColor(schedule.getContext().getResources()
					.getColor(R.color.light_gray6));
			schedule.tx_to_approve_or_approved_number.setText(approved + "  "
					+ schedule.getContext().getString(R.string.str_pass_check));
		}
		entity.getCalendar().getBookingList();
	}

}
