/*
 * Collects the fields for one new calendar entry and sends a create request. Start and end times
 * come from a wheel picker in a popup, seeded from the SECHEDULE_DATE extra or the current moment.
 * Title and location come back from SearchHistoryActivity through onActivityResult, and the remark
 * is typed in. The title-bar confirm first checks the times, then getInputRequest builds the
 * Calendar. On success a broadcast is sent and the screen finishes with RESULT_OK.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.http.request.CreateCalendarTask;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.search.SearchHistoryActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.CreateCalendarResponse;
import com.jx.gym.entity.calendar.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class CoachSecheduleSingleAddActivity extends MyBaseActivity{

	@BindView(click = true, id = R.id.tx_course_end_time)
	private TextView tx_course_end_time;

	@BindView(click = true, id = R.id.tx_course_start_time)
	private TextView tx_course_start_time;
	
	@BindView(click = true, id = R.id.tx_sechedule_title)
	private TextView tx_sechedule_title;
	
	@BindView(click = true, id = R.id.tx_course_loacation)//上课地点
	private TextView tx_course_loacation;
	
	/**
	 * Not bound by BindView; initData looks it up with findViewById.
	 */
	private TextView tx_course_date;
	
	@BindView(id = R.id.tx_course_remark)//备注
	private EditText tx_course_remark;
	
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	
	/**
	 * Shown as yyyy/MM/dd in tx_course_date, and its full date and time seed every picker opened
	 * by selectDate.
	 */
	private Date mAddDate;	//新增日程的日期

	PopupWindow popupWindow;

	private InputMethodManager inputMethodManager;

	public static final String SECHEDULE_DATE="SECHEDULE_DATE";
	
	/**
	 * Both times stay null until set by the picker's confirm button, and both are checked before
	 * any request is built.
	 */
	Date startTime;
	
	Date endTime;

	TimePickerWheel wheelMain;

	@BindView(id = R.id.parent_view)
	private View parent_view;

	private List<String> inputTitleDatas = new ArrayList<String>();
	private List<String> inputLocationDatas = new ArrayList<String>();
	
	/**
	 * Each code is sent both as the REQUEST_KEY extra and as the startActivityForResult code, and
	 * onActivityResult branches on it.
	 */
	public static final int REQUEST_LOCATION_KEY = 0;
	
	public static final int REQUEST_TITLE_KEY = 1;
	
	@Override
	public void initData() {
		super.initData();
		
		tx_course_date=(TextView)findViewById(R.id.tx_course_date);
		Date date=(Date) getIntent().getSerializableExtra(SECHEDULE_DATE);
		
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Without the extra, the entry date defaults to now, so the picker also starts at the
		// current hour and minute.
		if(date != null){
			mAddDate = date;
		}else{
			mAddDate = new Date();
		}
		
		tx_course_date.setText(DateUtils.formatWithPattern(mAddDate, "yyyy/MM/dd"));
		
		app_title_bar.setTitleText(R.string.str_appointment_able_time);
		app_title_bar.setTitleRightText(getString(R.string.str_confirm));
		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {
				Date today = new Date();
				// Checks run in order. A start of 10:00 with an end of 09:30 fails the second
				// check. Equal start and end pass, because only an end strictly earlier than the
				// start is rejected. Any start before the moment of the tap is rejected as past.
				if (endTime == null||startTime==null) {
					ToastUtils.show(CoachSecheduleSingleAddActivity.this, "请选择时间");
				} else if (endTime.getTime() < startTime.getTime()) {
					ToastUtils.show(CoachSecheduleSingleAddActivity.this, getString(R.string.str_tips_start_time_late_end_time));
				} else if (startTime.getTime() < today.getTime()) {
					ToastUtils.show(CoachSecheduleSingleAddActivity.this, getString(R.string.str_tips_forbid_add_cal_for_past));
				} else {

					// getInputRequest checks the times again and also requires a title; null means
					// it has already shown its own toast.
					CreateCalendarRequest request = getInputRequest();
					if (request == null)
						return;
					showProgressDialog();
					CreateCalendarTask pTask = new CreateCalendarTask(CoachSecheduleSingleAddActivity.this, request, new BaseRequestTask.DataObserver<CreateCalendarResponse>() {

						@Override
						public void onLoadFinishObserver(CreateCalendarResponse pResponse) {
							
							// The broadcast is sent before finishing, so any receiver registered
							// for this action learns that an entry was added.
							sendBroadcast(new Intent("ACTION_COACH_APPOINTMENT_SUCCESS"));
							
							ViewInject.toast(getString(R.string.str_add_success));
							disMissProgressDialog();
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onLoadFailObserver(String pReturnCode, String pMsg) {
							// Failure only closes the dialog and shows no toast here; the screen
							// stays open with its inputs kept.
							disMissProgressDialog();
						}
					});

					pTask.startRequest();
				}
			}

			@Override
			public void onBackClicked() {
				// The title-bar back button follows the same path as the system back key.
				onBackPressed();
			}
		});
	}

	/**
	 * 验证并获取待添加日程信息请求数据
	 * 
	 * @return 如果验证失败，返回Null
	 */
	final CreateCalendarRequest getInputRequest() {
		CreateCalendarRequest request = null;
		// The title is required, while the remark and location are optional and set only when
		// non-empty.
		if (startTime == null||endTime==null||TextUtils.isEmpty(tx_sechedule_title.getText())) {
			ViewInject.toast(getString(R.string.str_sechedule_check_tips));
			return request;
		}

		request = new CreateCalendarRequest();
		Calendar calendar = new Calendar();
		// Every entry created here gets the same fixed owner type, calendar type and Y flags. The
		// owner id is read from AppManager's current user details.
		calendar.setOwnerType("OS_PERSONAL");
		calendar.setCalenarType("FREE");
		calendar.setDeleteYN("Y");
		calendar.setIsPublicYN("Y");
		calendar.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		calendar.setStartTime(startTime);
		calendar.setEndTime(endTime);
		calendar.setTitle(tx_sechedule_title.getText().toString());
		if(!TextUtils.isEmpty(tx_course_remark.getText())){
			calendar.setDescription(tx_course_remark.getText().toString());
		}
		if(!TextUtils.isEmpty(tx_course_loacation.getText())){
			calendar.setLocation(tx_course_loacation.getText().toString());
		}
		request.setCalendar(calendar);
		return request;
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_sechedule_single_add);
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		
		switch (v.getId()) {
		case R.id.tx_course_start_time:
			selectDate(tx_course_start_time, 0);
			break;
		case R.id.tx_course_end_time:
			selectDate(tx_course_end_time, 1);
			break;
		case R.id.tx_course_loacation:
			Intent intentLocation = new Intent(CoachSecheduleSingleAddActivity.this,SearchHistoryActivity.class);
			intentLocation.putExtra("_HISTORY_KEY", "LOCATION_HISTORY");
			intentLocation.putExtra("SAVE_HISTORY_KEY", "SAVE_LOCATION_HISTORY");
			intentLocation.putExtra("REQUEST_KEY", REQUEST_LOCATION_KEY);
			intentLocation.putExtra("REQUEST_SEARCH_CLASS", CoachSecheduleSingleAddActivity.class);
			startActivityForResult(intentLocation, REQUEST_LOCATION_KEY);
			break;
		case R.id.tx_sechedule_title:
			Intent intentTitle = new Intent(CoachSecheduleSingleAddActivity.this,SearchHistoryActivity.class);
			intentTitle.putExtra("_HISTORY_KEY", "TITLE_HISTORY");
			intentTitle.putExtra("SAVE_HISTORY_KEY", "SAVE_TITLE_HISTORY");
			intentTitle.putExtra("REQUEST_KEY", REQUEST_TITLE_KEY);
			intentTitle.putExtra("REQUEST_SEARCH_CLASS", CoachSecheduleSingleAddActivity.class);
			startActivityForResult(intentTitle, REQUEST_TITLE_KEY);
			break;
		default:
			break;
		}
	}

	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent leaves both labels unchanged. resultCode is not checked, so any
		// returned intent overwrites the label, using the same key that was passed as
		// _HISTORY_KEY.
		if(data!=null){
			if(requestCode == REQUEST_LOCATION_KEY){
				tx_course_loacation.setText(data.getStringExtra("LOCATION_HISTORY"));
			}
			if(requestCode == REQUEST_TITLE_KEY){
				tx_sechedule_title.setText(data.getStringExtra("TITLE_HISTORY"));
			}
		}
	}

	/**
	 * 选择时间
	 * 
	 * @param view 显示所选时间的控件
	 * @param type 0 为开始时间，1 为结束时间
	 */
	private void selectDate(final TextView view, final int type) {
		LayoutInflater factory = LayoutInflater.from(this);
		View contentView = getLayoutInflater().inflate(R.layout.window_date_select, null, false);

		LinearLayout date_select_view = (LinearLayout) contentView.findViewById(R.id.date_view_handle);

		View dateView = factory.inflate(R.layout.timepicker, null);

		// A new wheel is built on each call and replaces wheelMain; the confirm handler below
		// reads this field.
		wheelMain = new TimePickerWheel(dateView, true);
		wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;

		// The wheel always starts at mAddDate, not at a time picked earlier. Calendar.MONTH is
		// zero-based, so March reaches setDate as 2.
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(mAddDate);
		int year = calendar.get(java.util.Calendar.YEAR);
		int month = calendar.get(java.util.Calendar.MONTH);
		int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
		
		int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
		int minute = calendar.get(java.util.Calendar.MINUTE);

		wheelMain.setDate(year, month, day, hour, minute);

		date_select_view.addView(dateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Full-screen and focusable, so the popup takes touches until it is dismissed by cancel or
		// confirm.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.dateWindowStyle);

		contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		contentView.findViewById(R.id.btn_confirm).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getTime is expected in "yyyy-MM-dd HH:mm"; the label then shows it as
				// "yyyy/MM/dd HH:mm", e.g. 2016-03-05 09:30 becomes 2016/03/05 09:30.
				Date date = DateUtils.parseWithPattern("yyyy-MM-dd HH:mm", wheelMain.getTime());
				// type picks which field receives the parsed time; the same value is written to
				// the label passed in as view.
				switch (type) {
					case 0:
						startTime=date;
						break;
					case 1:
						endTime=date;
						break;
				}

				String dateText = DateUtils.formatWithPattern(date, "yyyy/MM/dd HH:mm");

				view.setText(dateText);
				popupWindow.dismiss();
			}
		});

		// Anchored to parent_view at the left edge with zero offsets.
		popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);
	}
}
