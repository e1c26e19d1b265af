/*
 * List row for one coach calendar, showing a date header, HH:mm start and end times, the title and
 * a booking status with an approved or pending count. update binds a calendar and uses a
 * caller-owned map to decide whether this row shows the day header. It then fills the times and
 * title and starts a detail request. The callback sets the status and count views, but only while
 * the row still holds the same calendar. Entries that have already ended are greyed at once.
 * Clicking the row opens AppointmentCheckActivity with the bound calendar.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class ItemCoachAppointmentManage extends LinearLayout implements View.OnClickListener{
	/**
	 * Intent extra key under which onClick passes the bound calendar.
	 */
	public static final String CALENDAR = "calendar";

	private Context mContext;
	public TextView textStartTime;
	public TextView textEndTime;
	public TextView textTitle;
	/**
	 * Last calendar bound by update; the detail callback compares against it to drop stale
	 * responses, and onClick sends it on.
	 */
	Calendar mCalendar;
	private View appointment_date_handle;
	TextView tx_appointment_status;
	TextView tx_approved_number;
	TextView tx_to_approve;
	private TextView tx_date;
	public SimpleDateFormat formater ;
	/**
	 * Supplied by the caller on each update and shared across rows; maps a yyyy/MM/dd day string
	 * to the position of the first row that showed that day, and update writes new days into it.
	 */
	private Map<String, Integer> mDataMap;
	private ImageView line;
	boolean isBooked = false;
	/**
	 * Original text colors captured from the layout so update can restore them after a past entry
	 * greyed this recycled row.
	 */
	private ColorStateList mStartTimeColors;
	private ColorStateList mEndTimeColors;
	private ColorStateList mTitleColors;
	
	public ItemCoachAppointmentManage(Context context) {
		super(context);
		mContext = context;
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_coach_appointment_manage, this);

		appointment_date_handle = findViewById(R.id.appointment_date_handle);
		tx_date = (TextView) findViewById(R.id.tx_date);
		formater = new SimpleDateFormat("HH:mm");
		textStartTime = (TextView) findViewById(R.id.textViewStartTime);
		textEndTime = (TextView) findViewById(R.id.textViewEndTime);
		textTitle = (TextView) findViewById(R.id.textViewTitle);
		tx_appointment_status = (TextView) findViewById(R.id.tx_appointment_status);
		tx_approved_number = (TextView) findViewById(R.id.tx_approved_number);
		tx_to_approve = (TextView) findViewById(R.id.tx_to_approve);
		line = (ImageView) findViewById(R.id.line);
		mStartTimeColors = textStartTime.getTextColors();
		mEndTimeColors = textEndTime.getTextColors();
		mTitleColors = textTitle.getTextColors();

		setOnClickListener(this);
	}

	public void update(final Calendar calendar,int position,Map<String, Integer> mDataMap) {
		this.mDataMap=mDataMap;
		final String date = DateUtils.formatWithPattern(calendar.getStartTime(), "yyyy/MM/dd");
		tx_date.setText(date);
		
		// the date header is shown only on the first item of each day
		if(this.mDataMap.get(date)==null){
			Log.d("temp","#######(null == mDataMap.get(serviceSignUpList.get(0).getId()#######");
			// Position recorded for a new day. Example: rows 0 and 1 on one day and row 2 on the
			// next give headers on 0 and 2, and a separator line on 1.
			this.mDataMap.put(date, new Integer(position));
			appointment_date_handle.setVisibility(View.VISIBLE);
			line.setVisibility(View.GONE);
		}else if(this.mDataMap.get(date)==position){
			appointment_date_handle.setVisibility(View.VISIBLE);
			line.setVisibility(View.GONE);
		}else{
			appointment_date_handle.setVisibility(View.GONE);
			line.setVisibility(View.VISIBLE);
		}

		
		if (calendar != null) {
			// Captured once at bind time; both the callback and the greying below compare against
			// this moment, not the response time.
			final long todayTime = System.currentTimeMillis();
			mCalendar = calendar;

			Log.d("fragment", "#######mCalendar.getStatus()#########"+mCalendar.getStatus());

			textStartTime.setText(formater.format(calendar.getStartTime()));
			textEndTime.setText(formater.format(calendar.getEndTime()));
			textTitle.setText(calendar.getTitle());
			
			GetCalendarDetailRequest request = new GetCalendarDetailRequest();
			request.setCalendarId(mCalendar.getId());
			Log.d("temp","######## mCalendar=result.getId()##########"+mCalendar.getId());
			Log.d("temp","######## mCalendar=result.getMybookingId()##########"+mCalendar.getMybookingId());
			Log.d("temp","######## mCalendar=result.getOwnerId()##########"+mCalendar.getOwnerId());
			Log.d("temp","######## mCalendar=result.getRefId()##########"+mCalendar.getRefId());
			
			// Each bind starts a detail request. With recycled rows, a late response for a
			// calendar no longer bound to this row is ignored.
			new GetCalendarDetailTask(mContext, request,
					new DataObserver<GetCalendarDetailResponse>() {

						@Override
						public void onLoadFinishObserver(
								GetCalendarDetailResponse result) {
								if (mCalendar != calendar) {
									return;
								}
								// Open for booking: the status reads booking while the end time is
								// still ahead of the bind time, and closed otherwise.
								if("BOOKING_ING".equals(mCalendar.getStatus())){
									isBooked = false;
									if(todayTime<mCalendar.getEndTime().getTime()){
										tx_appointment_status.setText(mContext.getString(R.string.str_appointment_booking));
									}else{
										tx_appointment_status.setText(mContext.getString(R.string.str_appointment_close));
									}
									
									// isBooked becomes true as soon as any booking is APPROVED;
									// the loop stops at the first one.
									if (result != null
											&& result.getCalendar() != null
											&& result.getCalendar()
											.getBookingList() != null
											&& result.getCalendar()
											.getBookingList().size() > 0) {
										for (CalendarTimeBooking booking : result
												.getCalendar().getBookingList()) {
											if ("APPROVED".equals(booking.getStatus())) {
												// isBooked is reset for each response before
												// this loop.
												isBooked = true;
												break;
											}
										}
									}
									
									// With approvals, the row shows the approved count in grey
									// under the approved label.
									if(isBooked){
										int approvedCount = getApprovedCount(result
												.getCalendar().getBookingList());
										if (approvedCount > 0) {
											tx_to_approve
													.setText(mContext
															.getString(R.string.str_approve_data));
											tx_approved_number
													.setText(""
															+ approvedCount);
											tx_approved_number
													.setTextColor(mContext
															.getResources()
															.getColor(
																	R.color.light_gray2));

											tx_to_approve
													.setTextColor(mContext
															.getResources()
															.getColor(
																	R.color.light_gray6));
										}
									}else{
										// With no approvals, pending bookings are counted:
										// PENDING, PENDING and REJECTED show 2 in orange under the
										// to-check label, and no pending shows 0 in grey.
										int toApporveCount = getToApproveCount(result
												.getCalendar().getBookingList());
										if (toApporveCount > 0) {
											tx_to_approve
													.setText(mContext
															.getString(R.string.str_to_check));
											tx_approved_number
													.setText(""
															+ toApporveCount);
											tx_approved_number
													.setTextColor(mContext
															.getResources()
															.getColor(
																	R.color.light_orang3));

											tx_to_approve
													.setTextColor(mContext
															.getResources()
															.getColor(
																	R.color.light_orang3));
										}else{
											tx_to_approve
											.setText(mContext
													.getString(R.string.str_approve_data));
											tx_approved_number
											.setText("0");
											tx_approved_number
											.setTextColor(mContext
													.getResources()
													.getColor(
															R.color.light_gray6));
											
											tx_to_approve
											.setTextColor(mContext
													.getResources()
													.getColor(
															R.color.light_gray6));
										}
										}
								}else if("BOOKING_CLOSED".equals(mCalendar.getStatus())){
									// Closed booking shows only the approved count, in grey,
									// whatever pending bookings remain; for any other status the
									// callback leaves the status and count views as they were.
									int approveCount = getApprovedCount(result
											.getCalendar().getBookingList());
									tx_appointment_status
											.setText(mContext
													.getString(R.string.str_appointment_close));
									tx_to_approve
											.setText(mContext
													.getString(R.string.str_pass_check));
									tx_approved_number
											.setText(approveCount
													+ "");
									tx_approved_number
											.setTextColor(mContext
													.getResources()
													.getColor(
															R.color.light_gray6));

									tx_to_approve
											.setTextColor(mContext
													.getResources()
													.getColor(
															R.color.light_gray6));
								}
								result.getCalendar().getBookingList();

						}

						@Override
						public void onLoadFailObserver(String errorCode,
								String errorInfo) {
							// Failure is only logged; the status and count views keep whatever
							// they showed before.
							Log.d("fragment", "########nonLoadFailObserver##########"+errorInfo);
						}

					}).startRequest();
			
			// Past entries are greyed and marked closed before the response arrives; the callback
			// may later set the status text again.
			if(todayTime>mCalendar.getEndTime().getTime()){
				textStartTime.setTextColor(mContext.getResources().getColor(R.color.light_gray6));
				textEndTime.setTextColor(mContext.getResources().getColor(R.color.light_gray6));
				textTitle.setTextColor(mContext.getResources().getColor(R.color.light_gray6));
				tx_appointment_status.setText(mContext.getString(R.string.str_appointment_close));
			}else{
				// Restoring the captured colors keeps a recycled row from staying grey when it is
				// reused for a future calendar.
				textStartTime.setTextColor(mStartTimeColors);
				textEndTime.setTextColor(mEndTimeColors);
				textTitle.setTextColor(mTitleColors);
			}
		}
	}

	/**
	 * Counts PENDING bookings; a null list gives 0.
	 */
	final int getToApproveCount(List<CalendarTimeBooking> bookingList) {
		int count = 0;
		if (bookingList != null) {
			for (CalendarTimeBooking booking : bookingList) {
				if ("PENDING".equals(booking.getStatus()))
					count++;
			}
		}
		return count;
	}

	/**
	 * Counts APPROVED bookings; a null list gives 0.
	 */
	final int getApprovedCount(List<CalendarTimeBooking> bookingList) {
		int count = 0;
		if (bookingList != null) {
			for (CalendarTimeBooking booking : bookingList) {
				if ("APPROVED".equals(booking.getStatus()))
					count++;
			}
		}
		return count;
	}
	@Override
	public void onClick(View v) {
		// Opens the check screen for the calendar bound most recently by update.
		Intent intent = new Intent(getContext(), AppointmentCheckActivity.class);
		intent.putExtra(CALENDAR, mCalendar);
		getContext().startActivity(intent);
	}
}
