/*
 * Shows two plan entries, course plan and stage plan, each made of a row layout, a label and an
 * image. A tap on any of them opens a screen chosen by the plan-management type read from the
 * launching intent. onCreate inflates the layout, then initView looks up the views and registers
 * this activity as their click listener, then initData sizes both images to the screen width and
 * sets the title from the type. onClick switches on the PlanType field that initData stored:
 * TYPE_VIP opens the student plan screens, and TYPE_COACH opens CoachCoursePlanListActivity with
 * an extra naming course or stage.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseFragmentActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentCoursePlanActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentStagePlanActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.ScreenUtils;

public class PlanManageActivity extends MyBaseFragmentActivity implements View.OnClickListener {

	private RelativeLayout re_student_course_plan, re_student_stage_plan;
	private TextView tx_student_course_plan, tx_student_stage_plan;
	private ImageView img_student_course_plan, img_student_stage_plan;
	private Context mContext;
	/**
	 * Intent extra key carrying TYPE_VIP or TYPE_COACH; initData reads it with a default of 0, so
	 * a missing extra behaves as TYPE_VIP.
	 */
	public static final String PLAN_TYPE = "plan_type"; // 计划管理类型
	public static final int TYPE_VIP = 0; // VIP 计划管理
	public static final int TYPE_COACH = 1; // 教练计划管理
	public static final int COURSE_TAB = 0; // 课程计划标签
	public static final int STAGE_TAB = 1; // 阶段计划标签
	/**
	 * Overwritten in initData from the intent; onClick switches on it, and any value other than
	 * the two type constants makes every tap fall through to default and do nothing.
	 */
	private int PlanType = TYPE_VIP; // 计划管理
	private int TAB = COURSE_TAB; // 默认显示课程计划
	private AppTitleBar app_title_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_plan_manage);
		// initView must run first because initData reads the image views and the title bar that
		// initView assigns.
		initView();
		initData();
	}

	private void initData() {
		ViewGroup.LayoutParams ckImage = img_student_course_plan.getLayoutParams();
		// Subtracting a 0 dp margin leaves the full screen width as reported by AppManager.
		ckImage.width = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(this, 0);// 设置图片宽度
		// The height is computed from that width by BitmapUtils, so both images get the same
		// width-to-height rule.
		ckImage.height = BitmapUtils.getHeightByWidth(ckImage.width);
		// Setting the params back on the view applies the changed width and height.
		img_student_course_plan.setLayoutParams(ckImage);

		ViewGroup.LayoutParams ckImageSatge = img_student_stage_plan.getLayoutParams();
		ckImageSatge.width = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(this, 0);// 设置图片宽度
		ckImageSatge.height = BitmapUtils.getHeightByWidth(ckImageSatge.width);
		img_student_stage_plan.setLayoutParams(ckImageSatge);

		PlanType = getIntent().getIntExtra(PLAN_TYPE, 0);
		switch (PlanType) {
		case TYPE_VIP:
			app_title_bar.setTitleText(R.string.str_plan);
			break;
		case TYPE_COACH:
			app_title_bar.setTitleText(R.string.str_vip_training_plan);
			break;
		// Unknown types keep whatever title the layout defines.
		default:
			break;
		}
	}

	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);

		re_student_course_plan = (RelativeLayout) findViewById(R.id.re_student_course_plan);
		re_student_stage_plan = (RelativeLayout) findViewById(R.id.re_student_stage_plan);

		tx_student_course_plan = (TextView) findViewById(R.id.tx_student_course_plan);
		tx_student_stage_plan = (TextView) findViewById(R.id.tx_student_stage_plan);
		img_student_course_plan = (ImageView) findViewById(R.id.img_student_course_plan);
		img_student_stage_plan = (ImageView) findViewById(R.id.img_student_stage_plan);

		// All six views of both entries share this listener, so a tap on the row, its label or its
		// image is handled by onClick.
		re_student_stage_plan.setOnClickListener(this);
		re_student_course_plan.setOnClickListener(this);
		tx_student_course_plan.setOnClickListener(this);
		tx_student_stage_plan.setOnClickListener(this);
		img_student_course_plan.setOnClickListener(this);
		img_student_stage_plan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The outer switch picks the mode fixed at startup and the inner switch picks the entry;
		// the image, label and row IDs of one entry fall through to the same action.
		switch (PlanType) {
		case TYPE_VIP:
			switch (v.getId()) {
			case R.id.img_student_course_plan:
			case R.id.tx_student_course_plan:
			case R.id.re_student_course_plan: // 进入学员的课程计划
				Log.d("fragment", "#############TYPE_VIP#########");
				startActivity(new Intent(PlanManageActivity.this, StudentCoursePlanActivity.class));
				break;
			case R.id.img_student_stage_plan:
			case R.id.tx_student_stage_plan:
			case R.id.re_student_stage_plan: // 进入学员的阶段计划
				startActivity(new Intent(PlanManageActivity.this, StudentStagePlanActivity.class));
				break;
			default:
				break;
			}
			break;
		case TYPE_COACH:
			switch (v.getId()) {
			case R.id.img_student_course_plan:
			case R.id.tx_student_course_plan:
			case R.id.re_student_course_plan:
				Log.d("fragment", "#############TYPE_VIP#########");
				Intent intent = new Intent(PlanManageActivity.this, CoachCoursePlanListActivity.class);
				// This extra value is the only difference from the stage branch below, which
				// launches the same activity with "PLAN_TYPE_STAGE" under the same key.
				intent.putExtra("KEY_WORD_PLAN_TYPE", "PLAN_TYPE_COURSE");
				startActivity(intent);
				break;
			case R.id.img_student_stage_plan:
			case R.id.tx_student_stage_plan:
			case R.id.re_student_stage_plan: // 进入教练的阶段计划
				startActivity(new Intent(PlanManageActivity.this, CoachCoursePlanListActivity.class).putExtra("KEY_WORD_PLAN_TYPE",
						"PLAN_TYPE_STAGE"));
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}
	}

}
