/*
 * Shows a schedule reminder from a serialized Calendar passed under the "INFO" extra: its title,
 * start time and location. The confirm button only closes the screen.
 */
package com.jx.app.gym.user.ui.myself;

import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;

/**
 * 日程提醒：CalendarAlarmReceiver 带着 "INFO"（日程）打开
 */
public class CalendarAlaramActivity extends MyBaseActivity {

	@BindView(id = R.id.tx_alarm_title)
	private TextView titleText;
	@BindView(id = R.id.tx_alarm_time)
	private TextView timeText;
	@BindView(id = R.id.tx_alarm_location)
	private TextView locationText;
	@BindView(id = R.id.btn_confirm, click = true)
	private View confirmButton;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_calendar_alarm);
	}

	@Override
	public void initData() {
		super.initData();
		// This Calendar is the app's own entity, not java.util.Calendar. If the extra is missing,
		// every field stays empty.
		Calendar calendar = (Calendar) getIntent().getSerializableExtra("INFO");
		if (calendar != null) {
			titleText.setText(calendar.getTitle());
			if (calendar.getStartTime() != null) {
				// The pattern uses a 24-hour clock, so a start at 2 PM shows as 14:00. A null
				// start time leaves this field empty.
				timeText.setText(DateUtils.formatWithPattern(calendar.getStartTime(), "yyyy/MM/dd HH:mm"));
			}
			locationText.setText(calendar.getLocation());
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		if (v.getId() == R.id.btn_confirm) {
			finish();
		}
	}
}
