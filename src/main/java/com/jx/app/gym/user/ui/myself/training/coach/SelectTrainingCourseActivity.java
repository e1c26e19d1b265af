/*
 * Shows a strip of seven day headers above a ViewPager holding one
 * CoachSelectTrainingCourseFragment per day, starting at a chosen date. refrestData truncates that
 * date to midnight, rebuilds the headers tagged with each day's start time, creates the seven
 * fragments on its first call only, and gives each fragment its one-day range through updateData.
 * Header taps and page swipes both set currentDay and call updateHeadView, which restyles every
 * header and moves the pager to the highlighted one. Tapping the month title opens a date-wheel
 * popup whose confirmed date restarts the strip, and a RESULT_OK from a launched activity is
 * passed up and closes this screen.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 使用ViewPager实现的日历控件
 * */
@SuppressLint("SimpleDateFormat")
public class SelectTrainingCourseActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager mViewPager;
	private ViewGroup mVgHeader;
	private String[] mWeekStr = null;
	private List<View> mHeaderView = new ArrayList<View>();
	private List<Long> weekDate = new ArrayList<Long>();
	/**
	 * Shared scratch calendar: refrestData and setDayView both move it, so its time only means
	 * something right after one of them sets it.
	 */
	private Calendar cal;
	private CalViewPageAdapter mAdapter;

	private int mSelectPosi = 0;

	/**
	 * Index 0 to 6 of the highlighted day; refrestData resets it to 0.
	 */
	private int currentDay;

	TextView tx_time_condition; // 时间标题
	private AppTitleBar app_title_bar;
	PopupWindow popupWindow;
	private View parent_view;
	/**
	 * Kept across refrestData calls and read directly by CalViewPageAdapter for its count and
	 * pages.
	 */
	private List<CoachSelectTrainingCourseFragment> calendarWeekView = new ArrayList<CoachSelectTrainingCourseFragment>();

	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");

	TimePickerWheel wheelMain;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_training_course);
		cal = Calendar.getInstance();
		initView();
	}

	private void updateHeadView() {
		// Exactly one header, the one at currentDay, gets the highlighted style; the rest get the
		// plain one.
		for (int i = 0; i < mHeaderView.size(); i++) {
			if (i == currentDay) {
				Log.d("fragment", "#######switchDay i#######" + i);
				setDayView(mHeaderView.get(i), true);
			} else {
				setDayView(mHeaderView.get(i), false);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The requestCode is not checked, so RESULT_OK from any launched activity closes this
		// screen with RESULT_OK as well.
		if (RESULT_OK == resultCode) {
			setResult(RESULT_OK);
			finish();
		}
	}

	private void setDayView(View headerView, boolean isHighLight) {
		final int activeColor = getResources().getColor(R.color.calendar_active_date_colour);
		final int inactiveColor = getResources().getColor(R.color.calendar_inactive_date_colour);

		// The tag is the day's start time in milliseconds stored by refrestData; the unboxing cast
		// depends on it.
		long time = (Long) headerView.getTag();
		cal.setTimeInMillis(time);
		cal.setFirstDayOfWeek(Calendar.MONDAY);

		TextView textViewNumber = (TextView) headerView.findViewById(R.id.textViewNumber);
		TextView textViewWord = (TextView) headerView.findViewById(R.id.textViewWord);

		// textViewNumber gets the weekday character and textViewWord the day of month, e.g. a
		// Monday the 5th shows "一" and "5".
		textViewNumber.setText(getWeekDay(cal));
		textViewWord.setText(cal.get(Calendar.DAY_OF_MONTH) + "");

		if (isHighLight) {
			headerView.setBackgroundResource(R.drawable.calendar_bar_m);
			textViewWord.setTextColor(activeColor);
			// Highlighting also moves the pager, which keeps the pager in step when a header is
			// tapped.
			mViewPager.setCurrentItem(currentDay);
		} else {
			headerView.setBackgroundResource(R.drawable.calendar_bar_l);
			textViewWord.setTextColor(inactiveColor);
		}
	}

	private void initView() {
		parent_view = findViewById(R.id.parent_view);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		app_title_bar.setTitleText(R.string.str_select_time_part);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mVgHeader = (ViewGroup) findViewById(R.id.vgHeader);
		tx_time_condition = (TextView) findViewById(R.id.tx_time_condition);
		tx_time_condition.setText(DateUtils.formatWithPattern(new Date(), "yyyy 年 MM 月"));
		tx_time_condition.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectDate(tx_time_condition);
			}
		});
		mWeekStr = getResources().getStringArray(R.array.calendar_weekday_labels);
		FragmentManager fm = getSupportFragmentManager();
		mAdapter = new CalViewPageAdapter(fm);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		// A limit of 7 keeps the neighbouring day fragments alive instead of destroying and
		// recreating them while paging.
		mViewPager.setOffscreenPageLimit(7);
		refrestData(new Date());
	}

	final void refrestData(Date date) {
		// Formatting to a date only, appending " 00:00" and parsing again truncates the time to
		// local midnight, e.g. 14:35 becomes 00:00 of the same day.
		String caluDate = DateUtils.formatWithPattern(date, "yyyy/MM/dd");
		caluDate += " 00:00";
		Date mDate = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", caluDate);
		cal.setTime(mDate);
		currentDay = 0;
		long chosedTime = cal.getTimeInMillis();
		long startTime = cal.getTimeInMillis();
		long endTime;

		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		View headerView = null;
		mVgHeader.removeAllViews();
		mHeaderView.clear();
		int days = 7;
		for (int i = 0; i < days; i++) {
			cal.setTimeInMillis(chosedTime);
			headerView = LayoutInflater.from(this).inflate(R.layout.calendar_view_header_item, null);
			headerView.setTag(chosedTime);
			headerView.setOnClickListener(new HeadViewListener(i));
			mVgHeader.addView(headerView, params);
			mHeaderView.add(headerView);
			// Adds 86,400,000 ms, i.e. 24 hours, to reach the next header's start time.
			chosedTime += 86400000;
			endTime = chosedTime;
			// Fragments are created only while the list holds fewer than seven, i.e. during the
			// first call; later calls reuse them, so their ranges are refreshed by the updateData
			// loop below.
			if (calendarWeekView.size() != days) {
				CoachSelectTrainingCourseFragment mCalendarWeekView = new CoachSelectTrainingCourseFragment(startTime, endTime, AppManager.getInstance()
						.getUserDetailInfo().getUser());
				calendarWeekView.add(mCalendarWeekView);
			}
			weekDate.add(startTime);
			startTime = chosedTime;
		}
		// currentDay was reset to 0, so the first header is highlighted and the pager moves to
		// page 0.
		updateHeadView();
		// setDayView moved cal to each header's time, so it is reset to the chosen midnight before
		// the fragment ranges are computed.
		cal.setTime(mDate);
		for (int i = 0; i < calendarWeekView.size(); i++) {
			Date minDate = cal.getTime();
			// Each fragment gets the range from one midnight to the next, stepped with
			// Calendar.add by one day.
			cal.add(Calendar.DATE, 1);
			Date maxDate = cal.getTime();
			// 通知Fragment更新数据
			calendarWeekView.get(i).updateData(minDate, maxDate);
		}
		mAdapter.notifyDataSetChanged();
	}

	private class CalViewPageAdapter extends FragmentPagerAdapter {

		public CalViewPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return calendarWeekView.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			return calendarWeekView.get(arg0);
		}
	}

	private class HeadViewListener implements View.OnClickListener {
		/**
		 * Each listener captures its header's index when refrestData creates it.
		 */
		int switchDay = 0;

		public HeadViewListener(int day) {
			this.switchDay = day;
		}

		@Override
		public void onClick(View v) {
			currentDay = switchDay;
			updateHeadView();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		this.mSelectPosi = position;
		// Swiping sets the same index a header tap does, so header highlight and page stay
		// matched.
		currentDay = position;
		updateHeadView();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Builds the popup: window_date_select with a timepicker wheel embedded in date_view_handle,
	 * seeded with today unless the title text parses with the "yyyy-MM-dd hh:ss" pattern.
	 */
	final void selectDate(final TextView disText) {// 选择起始时间
		final LayoutInflater inflater = LayoutInflater.from(this);
		View view0 = getLayoutInflater().inflate(R.layout.window_date_select, null, false);
		final LinearLayout dv = ((LinearLayout) view0.findViewById(R.id.date_view_handle));

		View view = inflater.inflate(R.layout.timepicker, null);
		wheelMain = new TimePickerWheel(view, false);
		int screenHeight = ScreenUtils.getScreenSize(this).y;
		wheelMain.screenHeight = (screenHeight);
		String timeStr2 = disText.getText() == null ? "" : disText.getText().toString();
		Calendar today = Calendar.getInstance();
		if (DateUtils.isValidDate(timeStr2, "yyyy-MM-dd hh:ss")) {
			try {
				today.setTime(dateFormat.parse(timeStr2));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		final int year = today.get(Calendar.YEAR);
		final int month = today.get(Calendar.MONTH);
		final int day = today.get(Calendar.DAY_OF_MONTH);
		wheelMain.setDate(year, month, day);
		dv.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		popupWindow = new PopupWindow(view0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.dateWindowStyle);
		view0.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		view0.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Date dateNow = new Date();
				String currentTime = DateUtils.formatWithPattern(dateNow, "HH:mm");
				// The current HH:mm is appended to the picked yyyy-MM-dd so the picked day is
				// compared against the present moment.
				String strSelect = wheelMain.getTime() + " " + currentTime;
				Log.d("fragment", "##########strSelect############" + strSelect);
				Date dateSelect = DateUtils.parseWithPattern("yyyy-MM-dd HH:mm", strSelect);
				int equlsFlag = DateUtils.compareDates(dateSelect, dateNow);
				Log.d("fragment", "##########DateUtils.compareDate(dateSelect, dateNow) ############" + equlsFlag);
				// A date not later than now is rejected unless it is today's date string, e.g.
				// yesterday gets the toast while today passes through the equality check.
				if (equlsFlag <= 0 && !wheelMain.getTime().equals(DateUtils.formatWithPattern(dateNow, "yyyy-MM-dd"))) {
					ViewInject.toast("亲，不能为过去的课程添加计划哦！");
				} else {
					// The title shows year and month, the tag keeps yyyy/MM/dd, and refrestData
					// restarts the seven-day strip at the picked date.
					disText.setText(DateUtils.convertDateString(wheelMain.getTime(), "yyyy-MM-dd", "yyyy 年 MM 月"));
					disText.setTag(DateUtils.convertDateString(wheelMain.getTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
					refrestData(DateUtils.parseWithPattern("yyyy-MM-dd", wheelMain.getTime()));
					popupWindow.dismiss();
				}
			}
		});
		popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);
	}

	private String getWeekDay(Calendar cal) {
		// DAY_OF_WEEK is always one of the seven constants checked below, so this default is
		// returned only when cal is null.
		String tempStr = "一";
		if (null != cal) {
			if (Calendar.MONDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "一";
			} else if (Calendar.TUESDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "二";
			} else if (Calendar.WEDNESDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "三";
			} else if (Calendar.THURSDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "四";
			} else if (Calendar.FRIDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "五";
			} else if (Calendar.SATURDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "六";
			} else if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
				tempStr = "日";
			}
		}
		return tempStr;
	}
}
