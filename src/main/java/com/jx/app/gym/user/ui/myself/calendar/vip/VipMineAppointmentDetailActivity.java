/*
 * Shows the current member's booking for one calendar session. initData works out the session id
 * from the launching intent and fetches the session detail. update then fills in the date, times,
 * location and remark, and shows or hides the finished, sign-in, training-plan, rejection and
 * cancel controls. Which controls appear depends on whether the session has ended and on the
 * booking status. The sign-in button opens the scanner, and whatever it returns makes
 * onActivityResult fetch the same id again and re-run update. Back either finishes with RESULT_OK
 * or, when the intent reported the app as not alive, starts the app's launch activity.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentPlanDetailActivity;
import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;

/**
 * 预约详情
 */
public class VipMineAppointmentDetailActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.tx_approve_appointment_result, click = true)
	private TextView tx_approve_appointment_result;
	@BindView(id = R.id.ll_course_done, click = true)
	private LinearLayout ll_course_done;
	@BindView(id = R.id.tx_approve_status)
	private TextView tx_approve_status;
	@BindView(id = R.id.tx_appointment_date)
	private TextView tx_appointment_date;
	@BindView(id = R.id.tx_course_start_time)
	private TextView tx_course_start_time;
	@BindView(id = R.id.tx_refuse)
	private TextView tx_refuse;
	@BindView(id = R.id.ll_no_pass, click = true)
	private LinearLayout ll_no_pass;
	@BindView(id = R.id.tx_course_end_time)
	private TextView tx_course_end_time;
	@BindView(id = R.id.tx_course_loacation)
	private TextView tx_course_loacation;
	@BindView(id = R.id.tx_course_remark)
	private TextView tx_course_remark;
	@BindView(id = R.id.tx_train_plan, click = true)
	private TextView tx_train_plan;
	@BindView(id = R.id.tx_sign, click = true)
	private TextView tx_sign;
	@BindView(id = R.id.tx_course_line)
	private TextView tx_course_line;

	/**
	 * Stays true unless the launcher passes "app_is_alive" as false; onBackPressed reads it to
	 * choose between finishing and relaunching the app.
	 */
	private boolean isAppAlive = true;

	/**
	 * bookingId is the id sent by both detail requests; it stays 0 unless initData can resolve it
	 * from the intent.
	 */
	private long mCalendarId, bookingId;
	Calendar mCalendar;
	@BindView(id = R.id.ll_users_sign, click = true)
	private LinearLayout ll_users_sign;
	@BindView(id = R.id.ll_sign,click=true)
	private LinearLayout ll_sign;

	@Override
	public void initData() {
		super.initData();
		mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
		mCalendarId = getIntent().getLongExtra("calendar_id", 0);
		isAppAlive = getIntent().getBooleanExtra("app_is_alive", true);
		// Only one extra is expected: either a Calendar object with no "calendar_id", or an id
		// with no object. If both or neither are present, neither branch runs and the request is
		// sent with bookingId 0.
		if (mCalendar != null && mCalendarId == 0) {
			bookingId = mCalendar.getId();
		} else if (mCalendar == null && mCalendarId != 0) {
			bookingId = mCalendarId;
		}
		GetCalendarDetailRequest getCalendarDetailRequest = new GetCalendarDetailRequest();
		getCalendarDetailRequest.setCalendarId(bookingId);
		// On success the fetched calendar replaces the one from the intent before update draws it.
		// On failure only a log line is written, so the fields keep their layout defaults.
		new GetCalendarDetailTask(aty, getCalendarDetailRequest,
				new DataObserver<GetCalendarDetailResponse>() {

					@Override
					public void onLoadFinishObserver(
							GetCalendarDetailResponse t) {
						mCalendar = t.getCalendar();
						update(mCalendar);
					}

					@Override
					public void onLoadFailObserver(String code, String message) {
						Log.d("fragment", "########nonLoadFailObserver##########" + message);
					}
				}).startRequest();

	}

	@Override
	public void onBackPressed() {
		// isAppAlive false means nothing of the app lies below this screen, so back opens the
		// launch activity instead of just closing.
		if (!isAppAlive) {
			restartApplication();
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}
	/**
	 * Uses the package's own launch intent with FLAG_ACTIVITY_CLEAR_TOP; this method does not call
	 * finish itself.
	 */
	private void restartApplication() {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	/**
	 * Draws every field from the given calendar and does nothing when it is null; both callers
	 * pass mCalendar, which they have just replaced.
	 */
	public void update(com.jx.gym.entity.calendar.Calendar calendar) {
		if (calendar != null) {
			app_title_bar.setTitleText(calendar.getTitle());
			// 课程的开始日期
			tx_appointment_date.setText(DateUtils.formatWithPattern(
					calendar.getStartTime(), "yyyy/MM/dd"));
			tx_appointment_date.setTextColor(this.getResources().getColor(
					R.color.light_gray6));
			// 课程的开始和结束时间
			tx_course_start_time.setText(DateUtils.formatWithPattern(
					calendar.getStartTime(), "HH:mm"));
			tx_course_end_time.setText(DateUtils.formatWithPattern(
					calendar.getEndTime(), "HH:mm"));
			
			tx_course_loacation.setText(calendar.getLocation());
			tx_course_remark.setText(calendar.getDescription());
		
			// 比较课程结束时间和现在的时间
			long currentTime = System.currentTimeMillis();
			// The end time is read from the field mCalendar rather than the parameter; they are
			// the same object in every call shown.
			long endTime = mCalendar.getEndTime().getTime();
			// Example: a session ending at 10:00 viewed at 10:05 gives a positive difference, so
			// only the finished panel shows and the approval status and sign area are hidden.
			if (currentTime - endTime > 0) { // 当前时间大于课程结束时间
				tx_approve_status.setVisibility(View.GONE);
				// 显示课程已完成
				ll_course_done.setVisibility(View.VISIBLE);
				ll_users_sign.setVisibility(View.GONE);
			} else { // 当前时间小于课程结束时间
				ll_course_done.setVisibility(View.GONE);
				ll_users_sign.setVisibility(View.VISIBLE);
				// 审核状态
				tx_approve_status.setVisibility(View.VISIBLE);							
				tx_approve_status.setTextColor(this.getResources().getColor(
						R.color.light_gray6));
				// 申请审核状态
				if (calendar.getMyBookingInfo() != null) {
					Log.d("fragment", "######## calendar.getMybookingStatus() != null)########");
					if ("APPROVED"
							.equals(calendar.getMyBookingInfo().getStatus())) {
						// 申请状态					
						if(calendar.getMyBookingInfo().getIsSignedYN().equals("Y")){
							tx_approve_status.setText("");
							tx_approve_appointment_result.setVisibility(View.VISIBLE);
							tx_approve_appointment_result.setText(R.string.str_sign_done);
							ll_sign.setVisibility(View.GONE);
						}else{
							tx_approve_status.setText("");
							tx_approve_appointment_result.setVisibility(View.VISIBLE);
							tx_approve_appointment_result.setText(R.string.str_make_appointment_success);
							ll_sign.setVisibility(View.VISIBLE);
						}					
						app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));	
						// The training-plan link appears only when the session has a plan id;
						// widgetClick repeats this check before opening it.
						if(mCalendar.getTrainingPlanId()==null){
							tx_train_plan.setVisibility(View.GONE);
						}else{
							tx_train_plan.setVisibility(View.VISIBLE);
						}
						
					} else if ("REJECTED".equals(calendar.getMyBookingInfo().getStatus())) { // 申请被拒绝
						tx_approve_status.setText("");
						ll_no_pass.setVisibility(View.VISIBLE);
						tx_refuse.setText(calendar.getMyBookingInfo().getStatusRemarks());
						ll_users_sign.setVisibility(View.GONE);										
					} else if ("CANCELED"
							.equals(calendar.getMyBookingInfo().getStatus())) { // 课程被取消
						tx_approve_appointment_result.setVisibility(View.VISIBLE);
						tx_approve_appointment_result.setText(getString(R.string.str_canceled));
						tx_approve_appointment_result.setTextColor(this
								.getResources().getColor(R.color.light_gray2));
						tx_approve_status.setText("");
						ll_sign.setVisibility(View.GONE);
						tx_train_plan.setVisibility(View.GONE);										
					} else if("PENDING".equals(calendar
							.getMyBookingInfo().getStatus())){
						// 会员预约课程显示审批状态
						app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));				
						tx_approve_status.setText("");
						ll_sign.setVisibility(View.GONE);
						tx_approve_appointment_result.setVisibility(View.VISIBLE);
						tx_approve_appointment_result.setText(getString(R.string.str_booked_to_approve));
						tx_approve_appointment_result.setTextColor(this
								.getResources().getColor(R.color.light_orang3));
						tx_train_plan.setVisibility(View.GONE);						
					}
				}
				// This second pass repeats the four status cases, keyed on the booking status
				// string instead of the booking info's status.
				if ("APPROVED".equals(calendar
						.getMybookingStatus())) {
					// 申请状态					
					if(calendar.getMyBookingInfo().getIsSignedYN().equals("Y")){
						tx_approve_status.setText("");
						tx_approve_appointment_result.setVisibility(View.VISIBLE);
						tx_approve_appointment_result.setText(R.string.str_sign_done);
						ll_sign.setVisibility(View.GONE);
					}else{
						tx_approve_status.setText("");
						tx_approve_appointment_result.setVisibility(View.VISIBLE);
						tx_approve_appointment_result.setText(R.string.str_make_appointment_success);
						ll_sign.setVisibility(View.VISIBLE);
					}					
					app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));		
					if(mCalendar.getTrainingPlanId()==null){
						tx_train_plan.setVisibility(View.GONE);
					}else{
						tx_train_plan.setVisibility(View.VISIBLE);
					}
					
				} else if ("REJECTED".equals(calendar
						.getMybookingStatus())) { // 申请被拒绝
					tx_approve_status.setText("");
					ll_no_pass.setVisibility(View.VISIBLE);
					ll_users_sign.setVisibility(View.GONE);	
					tx_refuse.setText(calendar.getMyBookingInfo().getStatusRemarks());
				} else if ("CANCELED".equals(calendar
						.getMybookingStatus())) { // 课程被取消
					tx_approve_appointment_result.setVisibility(View.VISIBLE);
					tx_approve_appointment_result.setText(getString(R.string.str_canceled));
					tx_approve_appointment_result.setTextColor(this
							.getResources().getColor(R.color.light_gray2));
					tx_approve_status.setText("");
					ll_sign.setVisibility(View.GONE);
					tx_train_plan.setVisibility(View.GONE);					
				} else if("PENDING".equals(calendar
						.getMybookingStatus())){
					// 会员预约课程显示审批状态  等待审批
					app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));				
					tx_approve_status.setText("");
					ll_sign.setVisibility(View.GONE);
					tx_approve_appointment_result.setVisibility(View.VISIBLE);
					tx_approve_appointment_result.setText(getString(R.string.str_booked_to_approve));
					tx_approve_appointment_result.setTextColor(this
							.getResources().getColor(R.color.light_orang3));
					tx_train_plan.setVisibility(View.GONE);					
				}
			}

			// Repeats the earlier end-time test to grey out the time range for a finished session;
			// a session still running keeps the layout's default colours.
			if (currentTime > endTime) {
				tx_course_start_time.setTextColor(this.getResources()
						.getColor(R.color.light_gray6));
				tx_course_end_time.setTextColor(this.getResources().getColor(
						R.color.light_gray6));
				tx_course_line.setTextColor(this.getResources()
						.getColor(R.color.light_gray6));
			}
			Log.d("fragment", "######## calendar.getMybookingStatus()########" + calendar.getMybookingStatus());
			// Installed on every update. The right title action opens the cancel screen with
			// whatever mCalendar holds when tapped, and the back action goes through onBackPressed
			// so the relaunch rule still applies.
			app_title_bar.setOnClickListener(new TitleBarClickListener() {
				@Override
				public void onNextClicked() {
					Intent intent = new Intent(aty, VipCancelAppointmentActivity.class);
					intent.putExtra("calendar", mCalendar);
					startActivity(intent);
				}

				@Override
				public void onBackClicked() {
					onBackPressed();
				};
			});

		}
	}

	/*
	 * 添加取消预约申请按钮
	 */
	final void addCancel() {
		// Sets the same cancel text and listener that update installs, but without looking at the
		// booking status.
		app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				Intent intent = new Intent(aty,
						VipCancelAppointmentActivity.class);
				intent.putExtra("calendar", mCalendar);
				startActivity(intent);
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			};
		});
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_vip_mine_appointment_detail);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Only the plan link and the sign button are handled here; every other clickable view
		// falls to the default branch.
		switch (v.getId()) {
		// 查看训练计划详情
		case R.id.tx_train_plan:			
			// This covers a tap on the plan link while no plan id is set, showing a waiting toast.
			// Otherwise the plan id is passed as "get_student_plan_id" together with plan_type 0.
			if(mCalendar.getTrainingPlanId()==null){
				ToastUtils.show(this,"还没有添加课程呢，请耐心等待.....");
			}else{
				 Intent intent = new Intent(this,StudentPlanDetailActivity.class);
				 intent.putExtra("get_student_plan_id", mCalendar.getTrainingPlanId()); // 获取训练计划id
				 Log.d("temp","@@@@@@@@@mCalendar.getTrainingPlanId()@@@@@@@@@@@@@@@"+mCalendar.getTrainingPlanId());
				 intent.putExtra("plan_type", 0);
				 startActivity(intent);
			}					
			break;
		// 打开扫描界面扫描条形码或二维码
		case R.id.tx_sign:
			Intent openCameraIntent = new Intent(this, CaptureActivity.class);
			Log.d("temp", "#########startActivityForResult###########");
			// Request code 2001 is the only one this screen starts, but onActivityResult below
			// ignores both the request and result codes.
			startActivityForResult(openCameraIntent,
					2001);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("temp", "#########onActivityResult###########"+requestCode);
		Log.d("temp", "#########onActivityResult resultCode###########"+resultCode);
		Log.d("temp", "#########resultCode == RESULT_OK && requestCode==CaptureActivity.REQUEST_CODE_SIGN###########");
		// A refresh runs after any return from the scanner, including a cancelled scan. It reuses
		// bookingId from initData, so the sign state shown afterwards comes from the server and
		// not from the scan result.
		GetCalendarDetailRequest getCalendarDetailRequest = new GetCalendarDetailRequest();
		getCalendarDetailRequest.setCalendarId(bookingId);
		new GetCalendarDetailTask(aty, getCalendarDetailRequest,
				new DataObserver<GetCalendarDetailResponse>() {

					@Override
					public void onLoadFinishObserver(
							GetCalendarDetailResponse t) {
						mCalendar = t.getCalendar();
						update(mCalendar);
					}

					@Override
					public void onLoadFailObserver(String code, String message) {
						Log.d("fragment", "########nonLoadFailObserver##########" + message);
					}
				}).startRequest();
	}
}
