/*
 * Shows a member's own calendar slot: update sets start and end as HH:mm and the title. A tap on
 * the row goes to an AppointmentDetailClickListener that is given this row.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.calendar.Calendar;

import java.text.SimpleDateFormat;

public class ItemVipCheckHimSelfCalendar extends LinearLayout {
	public static final String CALENDAR = "calendar";

	// 展示数据
	TextView textStartTime, textEndTime, textTitle;

	Calendar mCalendar;

	public ItemVipCheckHimSelfCalendar(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_vip_check_himself_calendar, this);
		// Each row has its own SimpleDateFormat, which formats in the device's default time zone.
		formater = new SimpleDateFormat("HH:mm");
		textStartTime = (TextView) findViewById(R.id.textViewStartTime);
		textEndTime = (TextView) findViewById(R.id.textViewEndTime);
		textTitle = (TextView) findViewById(R.id.textViewTitle);
		setOnClickListener(new AppointmentDetailClickListener(this));
	}

	SimpleDateFormat formater;

	/**
	 * The calendar and its start and end times must be non-null, since both times are formatted
	 * directly, first for the log and then for display.
	 */
	public void update(Calendar calendar) {
		mCalendar = calendar;
		Log.d("fragment", "########formater.format(calendar.getStartTime())########" + formater.format(calendar.getStartTime()));
		Log.d("fragment", "########formater.format(calendar.getEndTime())########" + formater.format(calendar.getEndTime()));
		textStartTime.setText(formater.format(calendar.getStartTime()));
		textEndTime.setText(formater.format(calendar.getEndTime()));
		textTitle.setText(calendar.getTitle());
	}

}
