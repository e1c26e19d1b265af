/*
 * Shows a coach the details of one training plan and routes to editing it or to its training
 * record. refreshData fetches the plan by id, replaces the intent copy, and sets the visibility of
 * the edit button, the record button and the not-signed-in panel from the plan's flags. The edit
 * button opens CoachAddTrainingActivity in edit mode with request code 3019. When that returns OK,
 * onActivityResult either finishes this screen with RESULT_OK if the plan was deleted, or reloads
 * it. The record button opens the record creation screen or
 * CoachCourseTrainingRecordDetailActivity, depending on whether the plan already has a record.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.training.TrainingPlan;

/**
 * 训练计划详情
 * */
public class CoachPlanDetailActivity extends MyBaseActivity{
	/**
	 * The plan comes from the KEY_TRAIN_PLAN extra; a null value makes refreshData do nothing, and
	 * the click handlers then dereference it.
	 */
	@Override
	public void initData() {
		super.initData();
		
		mTrainingPlan = (TrainingPlan) getIntent().getSerializableExtra(KEY_TRAIN_PLAN);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		
		tx_plan_name = (TextView) findViewById(R.id.tx_plan_name);
		tx_plan_course_create_time = (TextView) findViewById(R.id.tx_plan_course_create_time);
		btn_back = (ImageView)findViewById(R.id.btn_back);
		tx_plan_course_name = (TextView) findViewById(R.id.tx_plan_course_name);
		tx_plan_exc_date = (TextView)findViewById(R.id.tx_plan_exc_date);
		tx_plan_remark = (TextView)findViewById(R.id.tx_plan_remark);
		ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
		btn_create_record=(Button) findViewById(R.id.btn_create_record);
		handle_un_sign_in=(LinearLayout) findViewById(R.id.handle_un_sign_in);
		ll_add_student=(LinearLayout) findViewById(R.id.ll_add_student);
		btn_edit_plan=(ImageView) findViewById(R.id.btn_edit_plan);
		btn_edit_plan.setOnClickListener(this);
		btn_create_record.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		
		// Called last so that every view the callback writes to is already bound.
		refreshData();
	}

	/**
	 * Used both on first display and after returning from the edit screen, so each step sets both
	 * the visible and the hidden state of a view.
	 */
	private void refreshData(){
		if(mTrainingPlan!=null){
			GetTrainingPlanDetailRequest req = new GetTrainingPlanDetailRequest();
			req.setPlanId(mTrainingPlan.getId());
			TrainingPlanDetailLoader loader = new TrainingPlanDetailLoader(aty, req, new DataObserver<GetTrainingPlanDetailResponse>() {
				@Override
				public void onLoadFinishObserver(GetTrainingPlanDetailResponse resp) {
					mTrainingPlan = resp.getTrainingPlan();
					// The button text is set only when a record exists and is never set back, so
					// reloading keeps the layout's text until a record appears.
					if (mTrainingPlan.getHasRecord()) {
						btn_create_record.setText("查看训练记录");
					}
					// When a record can be created, the record button replaces the not-signed-in
					// panel; otherwise the panel shows and the button is hidden.
					if (mTrainingPlan.getCanCreateRecordable()) {
						handle_un_sign_in.setVisibility(View.GONE);
						btn_create_record.setVisibility(View.VISIBLE);
					} else {
						handle_un_sign_in.setVisibility(View.VISIBLE);
						btn_create_record.setVisibility(View.GONE);
					}
					if(mTrainingPlan.getIsEditable()){
						btn_edit_plan.setVisibility(View.VISIBLE);
					}else{
						btn_edit_plan.setVisibility(View.GONE);
					}
					
					tx_plan_name.setText(mTrainingPlan.getTitle());
					
					if (mTrainingPlan.getToTitle()!=null) {
						tx_plan_course_name.setVisibility(View.VISIBLE);
						tx_plan_course_name.setText(mTrainingPlan.getToTitle());
					} else {
						tx_plan_course_name.setVisibility(View.GONE);
					}
					
					if (mTrainingPlan.getToUserList() != null
							&& mTrainingPlan.getToUserList().size() > 0) {
						ll_add_student.removeAllViews();
						for (User user : mTrainingPlan.getToUserList()) {
							AvatarRoundImageView im = new AvatarRoundImageView(CoachPlanDetailActivity.this);
							im.setUser(user);
							int Pixels=DensityUtil.dip2px(CoachPlanDetailActivity.this, 20);
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Pixels, Pixels);
							layoutParams.leftMargin = DensityUtil.dip2px(CoachPlanDetailActivity.this, 8);
							im.setLayoutParams(layoutParams);
							ll_add_student.addView(im);
						}
						
					}
					tx_plan_course_create_time.setText(DateUtils.formatWithPattern(mTrainingPlan.getCreateTime(), "yyyy/MM/dd"));
					
					// The result reads as the start day, two spaces, start time, " ~ ", end time;
					// for example "09:00 ~ 10:30" after the day.
					String startTime = DateUtils.formatWithPattern(mTrainingPlan.getStartDate(),"yyyy/MM/dd") + "  " + 
					DateUtils.formatWithPattern(mTrainingPlan.getStartDate(),"HH:mm") + " ~ " + 
					DateUtils.formatWithPattern(mTrainingPlan.getEndDate(),"HH:mm");
					tx_plan_exc_date.setText(startTime);
					
					ll_training_item.setTrainingPlanItemList(mTrainingPlan.getItemList(), false);
					
					if (mTrainingPlan.getRemarks()!=null) {
						tx_plan_remark.setVisibility(View.VISIBLE);
						tx_plan_remark.setText(mTrainingPlan.getRemarks());
					} else {
						tx_plan_remark.setVisibility(View.GONE);
					}
				}

				// Failures are ignored, so the views keep their previous state.
				@Override
				public void onLoadFailObserver(String errorCode, String errorMessage) {}});
			loader.startRequest();
		}
	}
	
	/**
	 * Only code 3019 with RESULT_OK is handled. An "is_delete" extra closes this screen and passes
	 * RESULT_OK up to its caller; any other OK result reloads the plan.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 3019:
				if (data!=null&&data.getBooleanExtra("is_delete", false)) {
					setResult(RESULT_OK);
					finish();
				} else {
					refreshData();
				}
			}
		}
		
	}

	/**
	 * Reads the current mTrainingPlan, which is the intent copy until the first reload has
	 * finished.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_edit_plan:
			Log.d("fragment", "#######   mTrainingPlan.getCanCreateRecordable()##########"+ mTrainingPlan.getCanCreateRecordable());
			// The editable flag is checked again here, so a plan that is not editable does nothing
			// even if the button is visible.
			if (mTrainingPlan.getIsEditable()) {
				Intent intent1 = new Intent(aty,CoachAddTrainingActivity.class);
				intent1.putExtra("training_plan", mTrainingPlan);
				intent1.putExtra("plan_type", "OT_CALENDAR");
				intent1.putExtra("plan_edit_model", true);
				startActivityForResult(intent1, 3019);
				Log.d("fragment", "#######mTrainingPlan.getIsEditable()##########");
			} else {
				Log.d("fragment", "####### ！mTrainingPlan.getIsEditable()##########");
			}
			break;
		case R.id.btn_create_record:
			Log.d("fragment", "#######   mTrainingPlan.getCanCreateRecordable()##########"+ mTrainingPlan.getCanCreateRecordable());
			// The hasRecord flag chooses between creating a record and viewing the existing one;
			// both screens receive the plan under the "training_plan" key.
			if (!mTrainingPlan.getHasRecord()) {
				Intent intent = new Intent(aty,CreateTrainingRecordActivity.class);
				intent.putExtra("training_plan", mTrainingPlan);
				startActivity(intent);
			} else {
				Intent intent = new Intent(aty, CoachCourseTrainingRecordDetailActivity.class);
				intent.putExtra("training_plan", mTrainingPlan);
				startActivity(intent);
			}
			break;
		case R.id.btn_back:
			onBackPressed();
		}
	}

	private AppTitleBar app_title_bar;
	LinearLayout handle_un_sign_in,ll_add_student;
	TextView tx_plan_name, tx_plan_course_name;
	TextView tx_plan_course_create_time;
	TextView tx_plan_exc_date;
	TextView tx_plan_remark;
	TrainingProgramList ll_training_item;
	Button btn_create_record;
	ImageView btn_edit_plan;
	/**
	 * This is the same key that CoachCourseTrainingRecordDetailActivity reads in initData.
	 */
	public static final String KEY_TRAIN_PLAN = "training_plan";

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_plan_detail_1);
	}

	private TextView tx_plan_create_time;
	private ImageView btn_back;
	private AvatarRoundImageView img_user_avatar;
	TrainingPlan mTrainingPlan;
	
}
