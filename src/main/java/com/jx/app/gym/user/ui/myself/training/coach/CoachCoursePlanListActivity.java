/*
 * Lists a coach's training plans, either course plans or stage plans, chosen by the
 * KEY_WORD_PLAN_TYPE extra. A time selector and a trainee panel feed filters into refreshData.
 * refreshData records the date range, builds a GetTrainingPlanListRequest, and creates a new list
 * adapter for the XListView. Keeping the last range in fields lets a later trainee choice, or a
 * return from another screen, reload with the same dates. The title bar's add action opens course
 * selection for course plans or student selection for stage plans.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CourseTrainingPlanListAdapter;
import com.jx.app.gym.user.adapter.StageTrainingPlanListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.TimeConditionSelector;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.entity.account.User;

import java.util.Calendar;
import java.util.Date;

/**
 * 课程计划管理
 */
public class CoachCoursePlanListActivity extends MyBaseActivity {
	/**
	 * Intent extra naming the plan type; its value should be one of the two constants below.
	 */
	public static final String KEY_WORD_PLAN_TYPE = "KEY_WORD_PLAN_TYPE";
	public static final String PLAN_TYPE_COURSE = "PLAN_TYPE_COURSE";
	public static final String PLAN_TYPE_STAGE = "PLAN_TYPE_STAGE";

	private XListView xlist_view;
	/**
	 * Replaced in initData by the extra's value; any value other than PLAN_TYPE_COURSE is treated
	 * as a stage plan.
	 */
	String mPlanType = PLAN_TYPE_COURSE;
	TextView tx_time_condition;
	private AppTitleBar app_title_bar;
	private View btn_time_condition;
	private View btn_vip_condition;
	private TextView tx_vip_condition;
	private LinearLayout handle_vip_condition;
	private TextView btn_vip_condition_all;
	private TextView btn_vip_condition_list_select;
	private TimeConditionSelector handle_time_condition;
	private Calendar mCal;
	private Date mDateNow;
	/**
	 * The last date range passed to refreshData; null means the list is not filtered by date.
	 */
	private Date mLastStartDate;
	private Date mLastEndDate;

	@Override
	public void setRootView() {

		setContentView(R.layout.activity_coach_course_plan_list);
	}

	@Override
	public void initData() {
		super.initData();

		mPlanType = this.getIntent().getStringExtra(KEY_WORD_PLAN_TYPE);
		// 日历计算
		mCal = Calendar.getInstance();
		mDateNow = new Date();
		mCal.setTime(mDateNow);
		// mCal ends up seven days after now; for example, a Monday gives the following Monday.
		mCal.add(Calendar.DATE, 7);

		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		xlist_view = (XListView) findViewById(R.id.xlist_view);
		btn_time_condition = findViewById(R.id.btn_time_condition);
		btn_vip_condition = findViewById(R.id.btn_vip_condition);
		handle_vip_condition = (LinearLayout) findViewById(R.id.handle_vip_condition);
		handle_vip_condition.setOnClickListener(this);
		btn_vip_condition_all = (TextView) findViewById(R.id.btn_vip_condition_all);
		btn_vip_condition_all.setOnClickListener(this);
		btn_vip_condition_list_select = (TextView) findViewById(R.id.btn_vip_condition_list_select);
		btn_vip_condition_list_select.setOnClickListener(this);

		handle_time_condition = (TimeConditionSelector) findViewById(R.id.handle_time_condition);
		handle_time_condition
				.setOnTimeConditionSelectListener(new TimeConditionSelector.TimeConditionSelectListener() {
					@Override
					public void OnTimeConditionSelect(Date startDate,
							Date endDate, String mTimeCondition) {
						Log.d("fragment", "#######conditionType#######"
								+ mTimeCondition);
						tx_time_condition.setText(mTimeCondition);
						// A new time range always clears the trainee filter, so the label shows
						// all trainees again.
						refreshData(startDate, endDate, null);
					}
				});
		tx_vip_condition = (TextView) findViewById(R.id.tx_vip_condition);
		// Assigned after the time listener is registered, but before any selection can fire it.
		tx_time_condition = (TextView) findViewById(R.id.tx_time_condition);
		btn_time_condition.setOnClickListener(this);
		btn_vip_condition.setOnClickListener(this);
		if (mPlanType.equals(PLAN_TYPE_COURSE)) {
			app_title_bar.setTitleText(R.string.str_course_plan);
		} else {
			app_title_bar.setTitleText(R.string.str_stage_plan_list);
		}
		app_title_bar.setTitleRightImg(R.drawable.add_icon_white);
		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {
				if (mPlanType.equals(PLAN_TYPE_COURSE)) {
					Intent intent = new Intent(aty,
							SelectTrainingCourseActivity.class);
					// Request code 3018; a RESULT_OK return reloads the list with the current
					// dates.
					startActivityForResult(intent, 3018);
				} else {
					Intent intent = new Intent(aty,
							SelectPlanStudentActivity.class);
					intent.putExtra("KEY_WORD_FROM_TYPE",
							"TYPE_STAGE_PLAN_SELECT");
					// Started without a result, so the list is not reloaded when this screen
					// returns.
					startActivity(intent);
				}
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});

		// The first load has no date or trainee filter.
		refreshData(null, null, null);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_time_condition:
			// Opening one filter panel hides the other; tapping the same button again closes its
			// panel.
			handle_vip_condition.setVisibility(View.GONE);
			if (handle_time_condition.getVisibility() == View.VISIBLE) {
				handle_time_condition.setVisibility(View.GONE);

			} else {
				handle_time_condition.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_vip_condition:
			handle_time_condition.setVisibility(View.GONE);
			if (handle_vip_condition.getVisibility() == View.VISIBLE) {
				handle_vip_condition.setVisibility(View.GONE);
			} else {
				handle_vip_condition.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_vip_condition_all:
			handle_vip_condition.setVisibility(View.GONE);
			// Choosing all trainees keeps the last date range.
			refreshData(mLastStartDate, mLastEndDate, null);
			break;
		case R.id.btn_vip_condition_list_select:
			handle_vip_condition.setVisibility(View.GONE);
			Intent intent = new Intent(aty, SelectPlanStudentActivity.class);
			intent.putExtra("KEY_WORD_FROM_TYPE",
					"TYPE_COURSE_PLAN_TIME_FILTER");
			// Request code 3016; onActivityResult reads the chosen trainee from the "user" extra.
			startActivityForResult(intent, 3016);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed returns leave the list as it is.
		if (resultCode == RESULT_OK) {
			Log.d("fragmetn", "##########(resultCode == RESULT_OK)#####");
			if (requestCode == 3016) {
				// If no "user" extra comes back, the list is not reloaded.
				if (null != data) {
					User user = (User) data.getSerializableExtra("user");
					if (null != user) {
						Log.d("fragmetn", "##########if (null != user)########");
						refreshData(mLastStartDate, mLastEndDate, user);
					}
				}
			} else if (requestCode == 3018) {
				// 选择计划列表
				refreshData(mLastStartDate, mLastEndDate, null);
			} else if(requestCode==3020){
				// Request code 3020 reloads with the current dates for all trainees, the same as
				// 3018.
				refreshData(mLastStartDate, mLastEndDate, null);
			}
		}
	}

	/**
	 * 更新数据
	 */
	final void refreshData(Date startDate, Date endDate, User vip) {
		// Saved first so that later trainee changes and returning screens reuse this range.
		mLastStartDate = startDate;
		mLastEndDate = endDate;
		// Any refresh closes the time panel, including ones started from the trainee panel.
		handle_time_condition.setVisibility(View.GONE);
		GetTrainingPlanListRequest request = new GetTrainingPlanListRequest();
		if (null != vip) {
			request.setTraineeId(vip.getUserID());
			tx_vip_condition.setText(vip.getName());
		} else {
			tx_vip_condition.setText("全部学员");
		}
		// Both dates are required; if either is null, the request has no date filter.
		if (null != startDate && null != endDate) {
			request.setStartDate(startDate);
			request.setEndDate(endDate);
		}
		// Course plans are requested with type OT_CALENDAR and stage plans with OT_USER, each with
		// its own adapter.
		if (mPlanType.equals(PLAN_TYPE_COURSE)) {
			request.setToType("OT_CALENDAR");
			// Each refresh builds a fresh adapter from the list view and the request; no reference
			// to it is kept here.
			new CourseTrainingPlanListAdapter(aty, xlist_view, request);
		} else {
			request.setToType("OT_USER");
			new StageTrainingPlanListAdapter(aty, xlist_view, request);
		}
	}
}
