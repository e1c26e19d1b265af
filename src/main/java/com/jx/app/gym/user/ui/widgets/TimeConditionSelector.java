/*
 * A date-range filter bar with four preset buttons and a custom start/end pair, each reporting a
 * range to a TimeConditionSelectListener. A preset highlights its own button, grays the other
 * three and sends a range running forward from mDateNow with its condition string; the all preset
 * sends null dates. Tapping the start or end field opens a full-screen popup with a
 * TimePickerWheel, whose buttons get listener objects holding this view and that field. Confirm
 * parses both fields as yyyy/MM/dd and sends them as a custom range, but only once the end field
 * carries a tag.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;

import org.kymjs.kjframe.ui.ViewInject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * 时间条件选择器
 */
public class TimeConditionSelector extends LinearLayout implements
		View.OnClickListener {

	/**
	 * 选择全部
	 */
	public static final String TIME_CONDITION_ALL = "全部时间";

	/**
	 * 选择一周以内
	 */
	public static final String TIME_CONDITION_A_WEEK = "最近七天";

	/**
	 * 选择一个月以内
	 */
	public static final String TIME_CONDITION_A_MONTH = "一个月";

	/**
	 * 选择三个月以内
	 */
	public static final String TIME_CONDITION_THREE_MONTH = "三个月";

	/**
	 * 全部时间
	 */
	private TextView btn_time_condition_all;

	/**
	 * 一周以内时间
	 */
	private TextView btn_time_condition_a_week;

	/**
	 * 一个月以内
	 */
	private TextView btn_time_condition_a_month;

	/**
	 * 三个月以内
	 */
	private TextView btn_time_condition_three_month;

	/**
	 * Condition string sent with a range built from the two date fields.
	 */
	public static final String TIME_CONDITION_CUSTOM = "自定义";

	/**
	 * 开始时间
	 */
	TextView tx_time_condition_start;
	/**
	 * 结束时间
	 */
	TextView tx_time_condition_end;

	/**
	 * Captured once in initView, so every preset range counts from when the view was built, not
	 * from the click.
	 */
	private Date mDateNow;

	/**
	 * Scratch calendar shared by the presets; each preset resets it to mDateNow before adding.
	 */
	private Calendar mCal;

	/**
	 * 确定
	 */
	private TextView tx_time_condition_confirm;

	public TimeConditionSelector(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.widget_time_condition_selector, this);
		initView();
	}

	public TimeConditionSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.widget_time_condition_selector, this);
		initView();
	}

	public TimeConditionSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(
				R.layout.widget_time_condition_selector, this);
		initView();
	}

	private TimeConditionSelectListener mOnTimeConditionSelectListener;

	public void setOnTimeConditionSelectListener(
			TimeConditionSelectListener mOnTimeConditionSelectListener) {
		this.mOnTimeConditionSelectListener = mOnTimeConditionSelectListener;
	}

	private void initView() {
		mCal = Calendar.getInstance();
		mDateNow = new Date();
		mCal.setTime(mDateNow);
		mCal.add(Calendar.DATE, 7);

		btn_time_condition_all = (TextView) findViewById(R.id.btn_time_condition_all);
		btn_time_condition_a_week = (TextView) findViewById(R.id.btn_time_condition_a_week);
		btn_time_condition_a_month = (TextView) findViewById(R.id.btn_time_condition_a_month);
		btn_time_condition_three_month = (TextView) findViewById(R.id.btn_time_condition_three_month);

		tx_time_condition_start = (TextView) findViewById(R.id.tx_time_condition_start);
		tx_time_condition_end = (TextView) findViewById(R.id.tx_time_condition_end);
		tx_time_condition_confirm = (TextView) findViewById(R.id.tx_time_condition_confirm);

		btn_time_condition_all.setOnClickListener(TimeConditionSelector.this);
		btn_time_condition_a_week.setOnClickListener(TimeConditionSelector.this);
		btn_time_condition_a_month
				.setOnClickListener(TimeConditionSelector.this);
		btn_time_condition_three_month
				.setOnClickListener(TimeConditionSelector.this);

		tx_time_condition_start.setOnClickListener(TimeConditionSelector.this);
		tx_time_condition_end.setOnClickListener(TimeConditionSelector.this);
		tx_time_condition_confirm
				.setOnClickListener(TimeConditionSelector.this);

		// Both fields start at today's date in yyyy/MM/dd, the same pattern the confirm branch
		// parses.
		tx_time_condition_start
				.setText(DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd"));
		tx_time_condition_end
				.setText(DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd"));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_time_condition_all:

			btn_time_condition_all.setTextColor(getResources().getColor(
					R.color.light_orang7));

			btn_time_condition_a_week.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_a_month.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_three_month.setTextColor(getResources()
					.getColor(R.color.light_gray30));

			// The listener gets null for both start and end with this condition, so it must accept
			// nulls.
			if (mOnTimeConditionSelectListener != null) {
				mOnTimeConditionSelectListener.OnTimeConditionSelect(null,
						null, TIME_CONDITION_ALL);
			}
			break;
		case R.id.btn_time_condition_a_week:

			btn_time_condition_all.setTextColor(getResources().getColor(
					R.color.light_gray30));

			btn_time_condition_a_week.setTextColor(getResources().getColor(
					R.color.light_orang7));
			btn_time_condition_a_month.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_three_month.setTextColor(getResources()
					.getColor(R.color.light_gray30));

			// Resetting first stops earlier clicks from stacking: without it two week clicks in a
			// row would give fourteen days.
			mCal.setTime(mDateNow);
			mCal.add(Calendar.DATE, 7);
			if (mOnTimeConditionSelectListener != null) {
				mOnTimeConditionSelectListener.OnTimeConditionSelect(mDateNow,
						mCal.getTime(), TIME_CONDITION_A_WEEK);
			}
			break;
		case R.id.btn_time_condition_a_month:

			btn_time_condition_all.setTextColor(getResources().getColor(
					R.color.light_gray30));

			btn_time_condition_a_week.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_a_month.setTextColor(getResources().getColor(
					R.color.light_orang7));
			btn_time_condition_three_month.setTextColor(getResources()
					.getColor(R.color.light_gray30));

			mCal.setTime(mDateNow);
			// Calendar clamps the day of month, so adding one month from a 31st lands on the last
			// day of a 30-day month.
			mCal.add(Calendar.MONTH, 1);// 一个月

			if (mOnTimeConditionSelectListener != null) {
				mOnTimeConditionSelectListener.OnTimeConditionSelect(mDateNow,
						mCal.getTime(), TIME_CONDITION_A_MONTH);
			}
			break;
		case R.id.btn_time_condition_three_month:

			btn_time_condition_all.setTextColor(getResources().getColor(
					R.color.light_gray30));

			btn_time_condition_a_week.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_a_month.setTextColor(getResources().getColor(
					R.color.light_gray30));
			btn_time_condition_three_month.setTextColor(getResources()
					.getColor(R.color.light_orang7));

			mCal.setTime(mDateNow);
			mCal.add(Calendar.MONTH, 3);// 三个月

			if (mOnTimeConditionSelectListener != null) {
				mOnTimeConditionSelectListener.OnTimeConditionSelect(mDateNow,
						mCal.getTime(), TIME_CONDITION_THREE_MONTH);
			}

			break;

		case R.id.tx_time_condition_start:
			// Records which field opened the picker before the popup is built.
			requestId = R.id.tx_time_condition_start;
			selectDate(tx_time_condition_start);
			break;

		case R.id.tx_time_condition_end:
			requestId = R.id.tx_time_condition_end;
			selectDate(tx_time_condition_end);
			break;

		case R.id.tx_time_condition_confirm:

			// The end field must carry a tag before a custom range is sent; without one only a
			// toast appears and the listener is not called.
			if (tx_time_condition_end.getTag() != null) {
				if (mOnTimeConditionSelectListener != null) {
					Date date1 = DateUtils.parseWithPattern("yyyy/MM/dd",
							tx_time_condition_start.getText().toString());

					Date date2 = DateUtils.parseWithPattern("yyyy/MM/dd",
							tx_time_condition_end.getText().toString());

					mOnTimeConditionSelectListener.OnTimeConditionSelect(date1,
							date2, TIME_CONDITION_CUSTOM);
				}
			} else {
				ViewInject.toast("亲，要选结束时间哦！");
			}

			break;
		}
	}

	PopupWindow popupWindow;
	TimePickerWheel wheelMain;
	int requestId = -1;

	/**
	 * Builds a new popup and wheel on every tap; the wheel starts at the field's date when its
	 * text validates against dateFormat's pattern, otherwise at the current date.
	 */
	private void selectDate(final TextView view) {

		LayoutInflater inflater1 = LayoutInflater.from(getContext());
		final View vPopupWindow1 = inflater1.inflate(
				R.layout.window_date_select, null, false);// 引入弹窗布局
		LinearLayout toolsLayout = (LinearLayout) vPopupWindow1
				.findViewById(R.id.date_view_handle);

		final View timePickerView = inflater1.inflate(R.layout.timepicker, null);
		wheelMain = new TimePickerWheel(timePickerView, false);

		wheelMain.screenHeight = ScreenUtils
				.getScreenSize(getContext()).y;

		String dateStr = view.getText() == null ? "" : view.getText().toString();
		Calendar calendar = Calendar.getInstance();
		if (DateUtils.isValidDate(dateStr, "yyyy-MM-dd hh:ss")) {
			try {
				// A parse failure is only printed, leaving calendar at the current time.
				calendar.setTime(dateFormat.parse(dateStr));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		int year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based and are passed to setDate unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		wheelMain.setDate(year, month, day);

		toolsLayout.addView(timePickerView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The popup fills the screen, takes focus and uses the date-window animation style.
		popupWindow = new PopupWindow(vPopupWindow1, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.dateWindowStyle);

		// Cancel gets a listener holding this view; confirm also gets the TextView it should
		// update.
		vPopupWindow1.findViewById(R.id.btn_cancel).setOnClickListener(
				new PopupDismissListener(this));
		vPopupWindow1.findViewById(R.id.btn_confirm).setOnClickListener(
				new TimeConfirmListener(this, view));

		popupWindow.showAtLocation(TimeConditionSelector.this, Gravity.LEFT,
				0, 0);
	}

	/**
	 * Per-instance formatter, used only by selectDate to turn the field text into the wheel's
	 * starting date.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");

	/**
	 * Receives every selection: the all preset passes null for both dates, and condition is one of
	 * this class's TIME_CONDITION strings.
	 */
	public static interface TimeConditionSelectListener {

		void OnTimeConditionSelect(Date dateStart, Date dateEnd,
				String condition);
	}
}
