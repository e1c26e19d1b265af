/*
 * Renders one calendar slot on a coach's schedule, showing its start and end times as HH:mm and
 * its title, and fetches the slot's booking detail each time it is bound. update stores the
 * Calendar and sends a detail request whose result goes to a CalendarDetailObserver built with
 * this item. The two counting helpers tally PENDING and APPROVED bookings in a list. A tap opens
 * the appointment check screen for a result, and a long press goes to a listener holding this
 * item; deleteAppointment marks the slot deleted on the server behind a modal loading dialog.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.request.UpdateCalendarTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.coach.AppointmentCheckActivity;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.UpdateCalendarRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

import java.text.SimpleDateFormat;
import java.util.List;

public class ItemCoachSchedule extends LinearLayout implements View.OnClickListener {

	SimpleDateFormat formater;
	TextView textStartTime;
	TextView textEndTime;
	TextView textTitle;
	Calendar mCalendar;

	private Context mContext;
	private Dialog loadingDialog;

	public static final String CALENDAR = "calendar";
	boolean isBooked = false;
	TextView tx_appointment_status, tx_to_approve_or_approved_number;

	/**
	 * The context must be an Activity, because onClick casts it to start an activity for a result.
	 */
	public ItemCoachSchedule(Context context) {
		super(context);
		mContext = context;

		LayoutInflater.from(getContext()).inflate(
				R.layout.calendar_view_detail_item, this);
		formater = new SimpleDateFormat("HH:mm");
		textStartTime = (TextView) findViewById(R.id.textViewStartTime);
		textEndTime = (TextView) findViewById(R.id.textViewEndTime);
		textTitle = (TextView) findViewById(R.id.textViewTitle);
		tx_appointment_status = (TextView) findViewById(R.id.tx_appointment_status);
		tx_to_approve_or_approved_number = (TextView) findViewById(R.id.tx_to_approve_or_approved_number);
		setOnClickListener(this);
		setOnLongClickListener(new ScheduleLongClickListener(ItemCoachSchedule.this));
	}

	/**
	 * Requires an earlier update with a non-null calendar. This is a soft delete: the calendar is
	 * sent back with deleteYN set to Y through UpdateCalendarTask, and the result goes to a
	 * ScheduleDeleteObserver built with this item. The dialog is shown before the request starts.
	 */
	final void deleteAppointment() {
		showProgressDialog();
		UpdateCalendarRequest request = new UpdateCalendarRequest();
		mCalendar.setId(mCalendar.getId());
		mCalendar.setDeleteYN("Y");
		request.setCalendar(mCalendar);
		new UpdateCalendarTask(getContext(), request, new ScheduleDeleteObserver(ItemCoachSchedule.this)).startRequest();
	}

	/**
	 * Creates the dialog on first use and reuses it afterwards. It has no title and ignores
	 * touches outside it, so the user waits for the request to finish.
	 */
	protected void showProgressDialog() {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(getContext(), R.style.waitting_dialog);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.window_loading);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Checks for null and for the showing state, so it can be called even if no dialog was ever
	 * created.
	 */
	final void disMissProgressDialog() {
		if ((loadingDialog != null) && (loadingDialog.isShowing()))
			loadingDialog.dismiss();
	}

	public void update(Calendar calendar) {
		// A null calendar is ignored, and the row keeps its previous text and calendar.
		if (calendar != null) {
			mCalendar = calendar;
			Log.d("fragment", "#######mCalendar.getStatus()#########"
					+ mCalendar.getStatus());
			textStartTime.setText(this.formater.format(calendar.getStartTime()));
			textEndTime.setText(this.formater.format(calendar.getEndTime()));
			textTitle.setText(calendar.getTitle());

			// Every bind sends a new network request for this calendar's detail, so binding the
			// same row again repeats the request.
			GetCalendarDetailRequest detailRequest = new GetCalendarDetailRequest();
			detailRequest.setCalendarId(mCalendar.getId());
			new GetCalendarDetailTask(mContext, detailRequest, new CalendarDetailObserver(ItemCoachSchedule.this)).startRequest();
		}
	}

	/**
	 * Counts bookings whose status is exactly PENDING, and a null list gives 0. For statuses
	 * PENDING, APPROVED, PENDING the result is 2.
	 */
	final int getToApproveCount(List<CalendarTimeBooking> bookings) {
		int result = 0;
		if (bookings != null) {
			for (CalendarTimeBooking booking : bookings) {
				if ("PENDING".equals(booking.getStatus())) {
					result++;
				}
			}
		}
		return result;
	}

	/**
	 * Counts bookings whose status is exactly APPROVED. For the same three statuses the result is
	 * 1, and a null list also gives 0.
	 */
	final int getApprovedCount(List<CalendarTimeBooking> bookings) {
		int result = 0;
		if (bookings != null) {
			for (CalendarTimeBooking booking : bookings) {
				if ("APPROVED".equals(booking.getStatus())) {
					result++;
				}
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), AppointmentCheckActivity.class);
		intent.putExtra(CALENDAR, mCalendar);
		((Activity) getContext()).startActivityForResult(intent, 103);
	}

}
