/*
 * Lets the user pick a date and returns it to the caller. initData sizes the container, shows a
 * progress dialog, and schedules a delayed message to CalendarInitHandler, which holds this
 * activity. It also builds a popup with two actions. Every way of picking a date (a tap on the
 * calendar or either popup button) goes through submitSelectedDate, which puts the date in the
 * result intent and finishes the activity.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class GymHouseCalendarActivity extends NoLoginBaseActivity implements OnDateSelectedListener{
	LinearLayout addCalendarLayout;
	MaterialCalendarView calendarView; //日历控件
	Date startDate,endDate; //起始日期  Date类型
	private TextView dateText;
	private AppTitleBar titleBar;
	private Handler handler = new CalendarInitHandler(this);
	PopupWindow popupWindow;
	
	@Override
	public void initData() {
		super.initData();
		addCalendarLayout=(LinearLayout) findViewById(R.id.ll_add_calendar);
		
		titleBar=(AppTitleBar) findViewById(R.id.app_title_bar);
		titleBar.setTitleText("选择日程");
		
		ViewGroup.LayoutParams params=addCalendarLayout.getLayoutParams();
		params.width=AppManager.getInstance().getScreenWidth()-ScreenUtils.dpToPx(GymHouseCalendarActivity.this, 0.0F);
		// The container's height comes from BitmapUtils, based on the full screen width, the same
		// way as the banner on the club page.
		params.height=BitmapUtils.getHeightByWidth(params.width);
		addCalendarLayout.setLayoutParams(params);
		showProgressDialog();
		scheduleCalendarLoad();
		
		showPopupWindow();
	}
	Calendar calendar = Calendar.getInstance();
	/**
	 * Posts a message with what=100 after 300 ms, but only while calendarView is still null. The
	 * handler decides what happens next.
	 */
	public void scheduleCalendarLoad() {
		if (calendarView == null) {
			handler.sendEmptyMessageDelayed(100, 300L);
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.textViewView:
			submitSelectedDate();
			break;
		case R.id.textViewNew:
			// Needs calendarView to be set, because it is read before the date is submitted.
			Log.d("temp", "@@@@@@@@@@@cd1@@cd1@@@@@@@@@@"+calendarView.getSelectedDate());
			submitSelectedDate();
			// submitSelectedDate has already called finish(), and the popup is still dismissed
			// within the same call.
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
	private void placeholder() {
	}
	/**
	 * 用户选择日期
	 */
	private void submitSelectedDate() {
		// Expects a date to be selected, since getSelectedDate returns null when nothing is
		// selected.
		CalendarDay cd1=calendarView.getSelectedDate();
		Intent intent=new Intent();
		Log.d("temp", "#############today################"+CalendarDay.today());
		intent.putExtra("gym_club_calendar_choose_date", cd1.getDate());
		// Result code 0 equals RESULT_CANCELED, so the caller must look for the
		// "gym_club_calendar_choose_date" Date extra rather than test for RESULT_OK.
		setResult(0, intent);
		finish();
	}
	private void showPopupWindow() { //日期选择弹出框
        //加载布局
        View view = getLayoutInflater().inflate(R.layout.calendar_pop_window, null);
        view.findViewById(R.id.textViewView).setOnClickListener(this);
        view.findViewById(R.id.textViewNew).setOnClickListener(this);
        //参数2,3：指明popupwindow的宽度和高度
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        //设置触摸
        popupWindow.setTouchable(true);
        // The window is created focusable so it receives key events for MenuKeyDismissListener.
        // With outside touches enabled, a background drawable, even one wrapping a null bitmap, is
        // what lets the popup react to touches outside it.
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置弹出框的按键事件
        popupWindow.getContentView().setOnKeyListener(new MenuKeyDismissListener(this));
	}
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_gym_club_calendar);
	}
	@Override
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date,
			boolean selected) {
		// Any change in selection submits at once. The selected flag is ignored, so deselecting a
		// date also returns a result.
		submitSelectedDate(); 
	}
}
