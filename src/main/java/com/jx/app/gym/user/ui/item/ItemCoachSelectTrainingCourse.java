/*
 * Shows one coach course slot as its title and an HH:mm ~ HH:mm time range, and opens the
 * add-training screen for that slot when tapped. update stores the Calendar, and onClick passes it
 * on with request code 3017 and plan type OT_CALENDAR. The context must be an Activity for that
 * cast.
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
import com.jx.app.gym.user.ui.myself.training.coach.CoachAddTrainingActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.Calendar;

/**
 * 教练预约课时
 * */
public class ItemCoachSelectTrainingCourse extends LinearLayout implements View.OnClickListener {

	private TextView tx_course_time, tx_course_title;
	private Calendar mCalendar;
	

	public ItemCoachSelectTrainingCourse(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_coach_select_training_course, this);
		tx_course_time = (TextView) findViewById(R.id.tx_course_time);
		tx_course_title = (TextView) findViewById(R.id.tx_course_title);
		setOnClickListener(this);
	}

	public void update(Calendar calendar) {
		mCalendar = calendar;
		// A null calendar is still stored, so a later tap passes null, but the text views keep
		// their previous values. For a slot from 09:00 to 10:30 the time reads 09:00 ~ 10:30.
		if (mCalendar != null) {
			tx_course_title.setText(mCalendar.getTitle());
			String timeStr = DateUtils.formatWithPattern(mCalendar.getStartTime(), "HH:mm")+ " ~ "+ DateUtils.formatWithPattern(mCalendar.getEndTime(), "HH:mm");
			tx_course_time.setText(timeStr);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), CoachAddTrainingActivity.class);
		intent.putExtra("calendar", mCalendar);
		intent.putExtra("plan_type","OT_CALENDAR");
		((Activity) getContext()).startActivityForResult(intent,3017);
	}
}
