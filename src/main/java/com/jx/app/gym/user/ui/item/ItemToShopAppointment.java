/*
 * One cell of a booking grid nine columns wide. The first two columns label a time slot, and the
 * others show whether a session starts in that hour and how many people have booked it. update
 * takes the shared time and session lists, resets the cell, and picks its role from position
 * modulo 9. The matching session becomes the view's tag, which onClick reads to offer a booking
 * dialog only for status "BOOKING_ING".
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预约
 */
public class ItemToShopAppointment extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Slot times indexed by raw grid position, replaced by the caller's list on each update.
	 */
	private List<Date> mTimePeriodList = new ArrayList<Date>();
	List<Calendar> mCalendarList = new ArrayList<Calendar>();
	private java.util.Calendar mCalendar;

	private RelativeLayout item_view;

	public TextView tx_appointment_count;
	private TextView tx_appointment_count_suf, tx_appointment_count_mine;

	private View ll_handle_mine, ll_handle_other;

	public ItemToShopAppointment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gymhouse_appointment_table, this);
		mCalendar = java.util.Calendar.getInstance();

		item_view = (RelativeLayout) findViewById(R.id.item_view);
		tx_appointment_count = (TextView) findViewById(R.id.tx_appointment_count);
		tx_appointment_count_suf = (TextView) findViewById(R.id.tx_appointment_count_suf);

		tx_appointment_count_mine = (TextView) findViewById(R.id.tx_appointment_count_mine);

		ll_handle_mine = findViewById(R.id.ll_handle_mine);
		ll_handle_other = findViewById(R.id.ll_handle_other);

		setOnClickListener(this);
	}

	public void update(int position, List<Date> timeList,
			List<Calendar> calendarList) {
		mTimePeriodList = timeList;
		mCalendarList = calendarList;
		// Label cells and cells past the time list end up with no tag, so a click on them shows
		// the forbidden toast.
		setTag(null);

		// Resets to the "other" panel on every bind; only a session the user has booked switches
		// to the "mine" panel.
		ll_handle_other.setVisibility(View.VISIBLE);
		ll_handle_mine.setVisibility(View.GONE);

		// With nine columns, position 9 is column 0 and position 10 is column 1. Both still index
		// the time list by raw position.
		if (position % 9 == 0 || position % 9 == 1) {
			// 第一列，第二列
			tx_appointment_count_suf.setVisibility(View.GONE);
			item_view.setBackgroundResource(R.color.white);
			tx_appointment_count.setTextColor(getResources().getColor(
					R.color.light_gray6));
			if (position < mTimePeriodList.size()) {
				Date timePeriod = mTimePeriodList.get(position);
				if (position % 9 == 0) {
					String startTime = DateUtils.formatWithPattern(timePeriod,
							"HH:mm");
					// For example, a 09:00 entry gives "    09:00  ~" in column 0. In column 1, a
					// 09:00 entry plus one hour gives "~  10:00     ".
					String txTime = "    " + startTime + "  ~";
					tx_appointment_count.setText(txTime);
				} else {
					mCalendar.setTime(timePeriod);
					// 正常为1小时，下一个场次结束时间
					mCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
					String endTime = DateUtils.formatWithPattern(
							mCalendar.getTime(), "HH:mm");
					String txTime = "~  " + endTime + "     ";
					tx_appointment_count.setText(txTime);
				}

			}

		} else if (position >= mTimePeriodList.size()) {
			// 不处理
		} else {
			// 数据处理
			Date time = mTimePeriodList.get(position);
			Calendar c = null;
			boolean hasCalendar = false;
			int nSize = mCalendarList.size();
			// The first session whose start lies within the hour after the cell time wins. The
			// difference is in milliseconds, so it is compared to one hour in milliseconds.
			// The match is kept as this view's tag for onClick.
			for (int i = 0; i < nSize; i++) {
				c = mCalendarList.get(i);
				// For example, with a cell time of 09:00, a 09:30 start gives l = 1,800,000 and
				// matches. A 10:00 start gives exactly 3,600,000 and falls to the next hour's
				// cell.
				long l = c.getStartTime().getTime() - time.getTime();
				if (l >= 0 && l < 3600L * 1000L) {
					// 场次在这个时间区间内
					hasCalendar = true;
					setTag(c);
					// 跳出
					break;
				}
			}
			tx_appointment_count.setTextColor(getResources().getColor(
					R.color.light_gray30));
			// On no match, c holds the last list element, so hasCalendar decides. The tag is
			// cleared at the start of update, so a recycled cell keeps no older session.
			if (c == null || !hasCalendar) {
				// 场次不存在
				tx_appointment_count.setText(" ");
				tx_appointment_count_suf.setVisibility(View.GONE);
				item_view.setBackgroundResource(R.drawable.appointment_no_book_bg);
			} else {
				// 场次存在
				item_view.setBackgroundResource(R.color.light_gray24);
				// With bookings, the cell shows either the "mine" panel, e.g. "3 人已约" when the
				// user has a booking, or the bare count with its suffix.
				if (c.getTotalBookingCount() > 0) {
					if (c.getMyBookingInfo() != null) {
						// 显示我的预约
						tx_appointment_count_mine.setText(c
								.getTotalBookingCount() + " 人已约");
						ll_handle_mine.setVisibility(View.VISIBLE);
						ll_handle_other.setVisibility(View.GONE);
					} else {
						// 显示其他预约
						tx_appointment_count.setText(c.getTotalBookingCount()
								+ "");
						tx_appointment_count_suf.setVisibility(View.VISIBLE);
					}
				} else {
					// 没有预约，不显示数量
					tx_appointment_count.setText(" ");
					tx_appointment_count_suf.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		// A null tag means this cell has no session.
		Calendar calendar = (Calendar) getTag();
		if (calendar != null
				&& "BOOKING_ING".equals(calendar.getStatus())) {
			// Both buttons get listeners built with this cell and the dialog, and the confirm
			// listener also gets the session to book.
			SelectionDialog mDialog = new SelectionDialog(getContext());
			mDialog.setHintText("您确定预约该时段吗？");
			mDialog.setCancelButton(getContext().getString(R.string.str_cancle),
					new DialogCloseClickListener(this, mDialog));
			mDialog.setConfirmButton(
					getContext().getString(R.string.str_confirm),
					new BookAppointmentClickListener(this, calendar, mDialog));
			mDialog.show();
		} else {
			org.kymjs.kjframe.ui.ViewInject.toast(getContext().getString(
					R.string.str_forbid_make_appointment));
		}
	}

}
