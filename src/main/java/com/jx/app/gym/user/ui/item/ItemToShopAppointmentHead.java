/*
 * The header cell of the booking grid. Positions 0 and 1 are previous-week and next-week buttons,
 * and positions 2 to 8 show a day of the month with a weekday label. update stores the position
 * and the week-change listener, and onClick passes that stored position to the listener.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.service.DayAdapter;
import com.jx.app.gym.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 预约框列表头部
 */
public class ItemToShopAppointmentHead extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Indexed by grid position: 0 and 1 are the week buttons, and 2 to 8 are the weekday labels
	 * Monday to Sunday.
	 */
	private String weekUnit[] = { "上周", "下周", "周一", "周二", "周三", "周四", "周五", "周六",
			"周日" };
	private Calendar mCalendar;
	private View item_view;
	private TextView tx_appoint_date, tx_week_number;

	private int mPosition = 0;
	private DayAdapter.OnWeekChangeListener mOnWeekChangeListener;

	public ItemToShopAppointmentHead(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gymhouse_appointment_table_head, this);
		mCalendar = Calendar.getInstance();

		tx_appoint_date = (TextView) findViewById(R.id.tx_appoint_date);
		tx_week_number = (TextView) findViewById(R.id.tx_week_number);
		item_view = (View) findViewById(R.id.item_view);
	}

	public void update(int position, Date date,
			DayAdapter.OnWeekChangeListener onWeekChangeListener) {
		mOnWeekChangeListener = onWeekChangeListener;
		mPosition = position;
		// Positions outside 0 to 8 leave the cell's views unchanged.
		if (position < 0 || position > 8) {
			return;
		}
		if (position == 0 || position == 1) {
			item_view.setBackgroundResource(R.color.light_orang7);
			// Only the two week buttons get a click listener here.
			item_view.setOnClickListener(this);
			tx_appoint_date.setText(weekUnit[position]);
			tx_appoint_date.setTextColor(getResources().getColor(R.color.white));
			tx_week_number.setVisibility(View.GONE);
		} else {
			item_view.setBackgroundResource(R.color.light_orang17);
			tx_appoint_date.setTextColor(getResources().getColor(
					R.color.light_gray30));
			mCalendar.setTime(date);
			// 默认显示当前日期为 index 2，当前日期加一为index 3，加1 index 为 4，所以要 position - 2
			mCalendar.add(java.util.Calendar.DATE, (position - 2));
			String d = DateUtils.formatWithPattern(mCalendar.getTime(),
					"yyyy/MM/dd");
			// Only the third field, the day of month, is shown; for example ".../07" shows "07".
			String[] dateArr = d.split("/");
			if (dateArr.length == 3) {
				tx_appoint_date.setText(dateArr[2]);
				tx_week_number.setText(weekUnit[position]);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_view:
			if (mOnWeekChangeListener != null) {
				mOnWeekChangeListener.onWeekChange(mPosition);
			}
			break;
		}
	}

}
