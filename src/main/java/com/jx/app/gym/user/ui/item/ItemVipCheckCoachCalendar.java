/*
 * Shows a coach calendar slot as a member sees it: start and end as HH:mm, the title, the slot's
 * booking status and the member's own booking state, plus an appointment button. update uses the
 * slot's end time, the slot status and the member's booking status to decide whether the button
 * and the approve-status label show. The button has its own ConfirmAppointmentClickListener
 * holding this row. Tapping the row opens VipAppointmentDetailActivity for result unless update
 * marked the slot over.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipAppointmentDetailActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemVipCheckCoachCalendar extends LinearLayout implements View.OnClickListener {
	public static final String CALENDAR = "calendar";


	// 展示数据
	private TextView textStartTime, textEndTime, textTitle,
	btn_make_appointment, tx_appointment_status, tx_approve_status;

	Calendar mCalendar;  // data
	/**
	 * Set by update for a slot that is over; onClick checks it and opens nothing when it is set.
	 */
	private boolean isOver = false;

	public ItemVipCheckCoachCalendar(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_vip_check_coach_calendar, this);
		formater = new SimpleDateFormat("HH:mm");
		textStartTime = (TextView) findViewById(R.id.textViewStartTime);
		textEndTime = (TextView) findViewById(R.id.textViewEndTime);
		textTitle = (TextView) findViewById(R.id.textViewTitle);
		btn_make_appointment = (TextView) findViewById(R.id.btn_make_appointment);
		tx_appointment_status = (TextView) findViewById(R.id.tx_appointment_status);
		tx_approve_status = (TextView) findViewById(R.id.tx_approve_status);
		// Today is fixed when the row is created, so a reused row compares every slot against its
		// creation time, not the current time.
		mToday = new Date();

		btn_make_appointment.setOnClickListener(new ConfirmAppointmentClickListener(this));
		
		setOnClickListener(this);
	}

	private Date mToday;

	private SimpleDateFormat formater;

	public void update(Calendar calendar) {
		mCalendar = calendar;
		// Reset on each bind, so a reused row that showed a past slot becomes clickable again for
		// a current one.
		isOver = false;
		textStartTime.setText(formater.format(calendar.getStartTime()));
		textEndTime.setText(formater.format(calendar.getEndTime()));
		textTitle.setText(calendar.getTitle());
		// A compareDates result of today against the slot end at or below zero counts as not yet
		// over; any other result takes the closed branch at the bottom.
		if (DateUtils.compareDates(mToday, calendar.getEndTime())<=0 ) {
			// For open booking, the button shows when there is no booking or the booking is
			// REJECTED or CANCELED. It is hidden, with a label, for PENDING or APPROVED. Any other
			// booking status leaves the button and label as an earlier bind set them.
			if ("BOOKING_ING".equals(calendar.getStatus())) {
				tx_appointment_status.setText(getContext().getString(R.string.str_appointment_booking));
				tx_appointment_status.setTextColor(getResources().getColor(R.color.light_orang3));
				if(calendar.getMyBookingInfo()!= null){
					if(calendar.getMyBookingInfo().getStatus().equals("PENDING")){
						btn_make_appointment.setVisibility(View.INVISIBLE);
						tx_approve_status.setVisibility(View.VISIBLE);
						tx_approve_status.setText(getContext().getString(R.string.str_booked_to_approve));
					}else 	if(calendar.getMyBookingInfo().getStatus().equals("APPROVED")){
						btn_make_appointment.setVisibility(View.INVISIBLE);
						tx_approve_status.setVisibility(View.VISIBLE);
						tx_approve_status.setText(getContext().getString(R.string.str_make_appointment_success));
					}else 	if(calendar.getMyBookingInfo().getStatus().equals("REJECTED")){
						btn_make_appointment.setVisibility(View.VISIBLE);
						tx_approve_status.setVisibility(View.GONE);
					}else 	if(calendar.getMyBookingInfo().getStatus().equals("CANCELED")){
						btn_make_appointment.setVisibility(View.VISIBLE);
						tx_approve_status.setVisibility(View.GONE);
					}
				}else{
					btn_make_appointment.setVisibility(View.VISIBLE);
					tx_approve_status.setVisibility(View.GONE);
				}
			} else if("BOOKING_CLOSED".equals(calendar.getStatus())){
				tx_appointment_status.setText(getContext().getString(R.string.str_appointment_close));
				tx_appointment_status.setTextColor(getResources().getColor(R.color.light_gray2));
				btn_make_appointment.setVisibility(View.INVISIBLE);
				if(calendar.getMyBookingInfo()!= null){
					if(calendar.getMyBookingInfo().getStatus().equals("APPROVED")){
						tx_approve_status.setVisibility(View.VISIBLE);
						tx_approve_status.setText(getContext().getString(R.string.str_make_appointment_success));
					}else if(calendar.getMyBookingInfo().getStatus().equals("REJECTED")){
						tx_approve_status.setVisibility(View.VISIBLE);
						tx_approve_status.setText(getContext().getString(R.string.str_make_appointment_fail));
					}else if(calendar.getMyBookingInfo().getStatus().equals("CANCELED")){
						tx_approve_status.setVisibility(View.VISIBLE);
						tx_approve_status.setText(getContext().getString(R.string.str_canceled));
					}else{
						tx_approve_status.setVisibility(View.GONE);
					}
				}else{
					tx_approve_status.setVisibility(View.GONE);
				}
			}
		} else {
			// A past slot is over, so the row is not clickable.
			isOver = true;
			tx_appointment_status.setText(getContext().getString(R.string.str_appointment_close));
			tx_appointment_status.setTextColor(getResources().getColor(R.color.light_gray2));
			btn_make_appointment.setVisibility(View.INVISIBLE);
			tx_approve_status.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if(!isOver){
			Intent in = new Intent(getContext(),VipAppointmentDetailActivity.class);
			// The whole Calendar travels under the CALENDAR key. 102 is the request code the
			// hosting Activity gets back in onActivityResult, and the cast requires an Activity
			// context.
			in.putExtra(CALENDAR, mCalendar);
			((Activity) getContext()).startActivityForResult(in,102);
		}
		
	}
	

}
