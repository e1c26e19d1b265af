/*
 * Shows seven day cells in a header strip, centred on the date passed in the TIME extra, and pairs
 * each cell with a CalendarWeekViewFragment in a ViewPager. Tapping a cell or swiping a page sets
 * currentDay and redraws the strip. Redrawing the active cell also moves the pager, so the two
 * stay in step. The one Calendar field cal is overwritten by onCreate, setDayView and
 * startNewCalendar, so it holds a useful value only right after one of them sets it. When the
 * viewed user is the logged-in trainer, the title bar's right button opens a dialog that starts a
 * single or batch schedule-add screen, and a RESULT_OK return refreshes the fragment at
 * mSelectPosi.
 */
package com.jx.app.gym.user.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.CoachSecheduleBatchAddActivity;
import com.jx.app.gym.user.ui.myself.calendar.coach.CoachSecheduleSingleAddActivity;
import com.jx.app.gym.user.ui.myself.calendar.coach.SelectCalTypeDialog;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.account.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 个人总管理日历界面
 */
public class ViewCalendarActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	public static final String USER_ID = "USERID";
	public static final String TIME = "TIME";
	public static final String DATA = "DATA";
	public static final int REQUEST_BOOK_SUCCESS = 102;
	public static final int REQUEST_APPROVE_SUCCESS = 103;
	public static final int REQUEST_APPROVE_STATUES_CHANGE = 104;
	private static final int REQUEST_NEW_CALENDAR = 101;
	private ViewPager mViewPager;
	private List<View> mHeaderView = new ArrayList<View>();
	private List<CalendarWeekViewFragment> calendarWeekView = new ArrayList<CalendarWeekViewFragment>();
	private List<Long> weekDate = new ArrayList<Long>();
	private Calendar cal;
	private CalViewPageAdapter mAdapter;
	private int currentDay;
	private ViewGroup mVgHeader;
	private User mUser;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_view_layout);
		//获取日期
		long timeInMillis = this.getIntent().getLongExtra(TIME, 0);
		// Moves back three days (3 * 24 * 3600 * 1000 = 259,200,000 ms, which fits in an int) so
		// the passed date lands at index 3. A Wednesday noon gives a strip from Sunday noon to
		// Saturday noon.
		timeInMillis = timeInMillis - 3 * 24 * 3600 * 1000;
		// Index of the passed date within the seven cells, so it starts highlighted.
		currentDay = 3;
		mUser = (User) getIntent().getSerializableExtra("user");
		//设置标题
		AppTitleBar appTitle = (AppTitleBar) this.findViewById(R.id.app_title_bar);
		appTitle.setTitleText(R.string.calendar_view_title);
		cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTimeInMillis(timeInMillis);
		// Keeps the strip start, because cal is overwritten inside the loop and later by
		// setDayView.
		long timeInMillisInit = cal.getTimeInMillis();
		mVgHeader = (ViewGroup) findViewById(R.id.vgHeader);
		//教练增加右上角点击添加事件
		if (mUser != null) {
			if (AppManager.getInstance().getUserDetailInfo() != null) {
				if (mUser.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
					if ("TRAINER".equals(mUser.getUserRoleCode())) {
						appTitle.setTitleRightImg(R.drawable.add_icon_white);
						appTitle.setOnClickListener(new TitleBarClickListener() {
							@Override
							public void onNextClicked() {
								// The dialog is created once and reused, but its click listener is
								// replaced on every show.
								if (mSelectCalTypeDialog == null) {
									mSelectCalTypeDialog = new SelectCalTypeDialog(ViewCalendarActivity.this);
								}
								mSelectCalTypeDialog.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										switch (v.getId()) {
										case R.id.btn_single_add:
											startNewCalendar(0);
											break;
										case R.id.btn_model_add:
											startNewCalendar(1);
											break;
										}
										// Dismisses after any click in the dialog, including ids
										// that start nothing.
										mSelectCalTypeDialog.dismiss();
									}
								});
								mSelectCalTypeDialog.show();
							}

							@Override
							public void onBackClicked() {
								onBackPressed();
							}
						});
					}
				}
			}
		}
		//初始化从前三天到后三天时间列表
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		// Builds headers, start times and fragments in lockstep, so index i means the same day in
		// mHeaderView, weekDate and calendarWeekView.
		for (int i = 0; i < 7; i++) {
			cal.setTimeInMillis(timeInMillisInit);
			View viewToAdd = LayoutInflater.from(this).inflate(R.layout.calendar_view_header_item, null);
			// setDayView reads this start time back to draw the cell.
			viewToAdd.setTag(timeInMillisInit);
			viewToAdd.setOnClickListener(new HeadViewListener(i));
			mVgHeader.addView(viewToAdd, params);
			mHeaderView.add(viewToAdd);
			
			//将fragment结束时间设置为开始时间加86400000
			CalendarWeekViewFragment itemFragment = new CalendarWeekViewFragment(timeInMillisInit, timeInMillisInit + 86400000L, mUser);
			weekDate.add(timeInMillisInit);
			calendarWeekView.add(itemFragment);
			//开始时间累加86400000
			timeInMillisInit = timeInMillisInit + 86400000L;
		}
		//初始化VIEW_PAGE
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		FragmentManager fm = getSupportFragmentManager();
		mAdapter = new CalViewPageAdapter(fm);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);
		// A limit of 7 covers all seven pages, so no page's view is destroyed when it moves off
		// screen.
		mViewPager.setOffscreenPageLimit(7);

		// The first draw highlights index 3, and its setCurrentItem call moves the pager to that
		// page.
		updateHeadView();
	}

	/**
	 * Redraws every cell, with only the one at currentDay drawn as active.
	 */
	private void updateHeadView() {
		for (int i = 0; i < mHeaderView.size(); i++) {
			if (i == currentDay) {
				setDayView(mHeaderView.get(i), true);
			} else {
				setDayView(mHeaderView.get(i), false);

			}
		}

	}

	/**
	 * Rewrites cal from the cell's tag. The weekday character goes to textViewNumber and the day
	 * of month to textViewWord.
	 */
	private void setDayView(View view, boolean isActive) {
		int activeColor = getResources().getColor(R.color.calendar_active_date_colour);
		int inActiveColor = getResources().getColor(R.color.calendar_inactive_date_colour);
		long day = (Long) view.getTag();
		this.cal.setTimeInMillis(day);
		cal.setFirstDayOfWeek(2);
		TextView textNumber = (TextView) view.findViewById(R.id.textViewNumber);
		TextView textWord = (TextView) view.findViewById(R.id.textViewWord);
		textNumber.setText(getWeekDay(cal));
		textWord.setText(cal.get(Calendar.DAY_OF_MONTH) + "");
		if (isActive) {
			textWord.setTextColor(activeColor);
			view.setBackgroundResource(R.drawable.calendar_bar_m);
			// Header taps reach the pager through this call.
			mViewPager.setCurrentItem(currentDay);
		} else {
			view.setBackgroundResource(R.drawable.calendar_bar_l);
			textWord.setTextColor(inActiveColor);
		}
	}

	@Override
	public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Records the swiped position for onActivityResult and moves the header highlight to
		// match.
		mSelectPosi = pos;
		currentDay = mSelectPosi;
		updateHeadView();
	}
	
	private int mSelectPosi = 0;

	@Override
	public void onPageScrollStateChanged(int state) {

	}
	SelectCalTypeDialog mSelectCalTypeDialog;
	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Binds a header cell to its fixed index, given when the strip was built.
	 */
	private class HeadViewListener implements View.OnClickListener {
		int index;

		public HeadViewListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			currentDay = index;
			updateHeadView();
		}
	}

	/**
	 * Serves the fragments prebuilt in onCreate instead of creating them on demand.
	 */
	private class CalViewPageAdapter extends FragmentPagerAdapter {

		public CalViewPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return calendarWeekView.size();
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = calendarWeekView.get(position);
			return fragment;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is acted on. The three handled request codes all refresh the fragment at
		// mSelectPosi, and any other code is ignored.
		if (Activity.RESULT_OK == resultCode) {
			if (REQUEST_NEW_CALENDAR == requestCode) {
				//刷新日历
				calendarWeekView.get(mSelectPosi).refresh();
			} else if (REQUEST_BOOK_SUCCESS == requestCode) {
				calendarWeekView.get(mSelectPosi).refresh();
			} else if (REQUEST_APPROVE_SUCCESS == requestCode) {
				calendarWeekView.get(mSelectPosi).refresh();
			}
		}
	}

	/**
	 * 跳转至新建页面
	 */
	final void startNewCalendar(int type) {
		// Uses the start time of the highlighted day. Type 0 opens the single-add screen, type 1
		// the batch screen, and any other value does nothing.
		long d = weekDate.get(currentDay);
		cal.setTimeInMillis(d);
		Intent intent = null;
		switch(type){
		case 0:
			intent = new Intent(this, CoachSecheduleSingleAddActivity.class);
			break;
		case 1:
			intent = new Intent(this, com.jx.app.gym.user.ui.myself.calendar.CoachSecheduleBatchAddActivity.class);
			break;
		}
		if(intent!=null){
			Date dateNow = new Date();
			// Blocks only days before today. A cell for today whose start time is earlier than now
			// still passes, because its yyyy/MM/dd text equals today's.
			if (DateUtils.compareDates(cal.getTime(), dateNow) < 0 && !DateUtils.formatWithPattern(cal.getTime(), "yyyy/MM/dd").equals(DateUtils.formatWithPattern(dateNow, "yyyy/MM/dd"))) {
				ViewInject.toast(getString(R.string.str_tips_forbid_add_cal_for_past));
			} else {
				// The Date goes in as a Serializable extra, and the result returns with
				// REQUEST_NEW_CALENDAR.
				intent.putExtra("SECHEDULE_DATE", cal.getTime());
				startActivityForResult(intent, REQUEST_NEW_CALENDAR);
			}
		}
	}

	/**
	 * Maps DAY_OF_WEEK to a Chinese weekday character, with Sunday as 日. A null calendar, or any
	 * other value, falls back to 一.
	 */
	private String getWeekDay(Calendar cal) {
		if (cal == null) {
			return "一";
		}
		if (Calendar.MONDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "一";
		}
		if (Calendar.TUESDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "二";
		}
		if (Calendar.WEDNESDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "三";
		}
		if (Calendar.THURSDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "四";
		}
		if (Calendar.FRIDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "五";
		}
		if (Calendar.SATURDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "六";
		}
		if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
			return "日";
		}
		return "一";
	}
}
