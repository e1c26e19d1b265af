/*
 * Shows the signed-in user's stage training plans in a list. initData binds the title bar and
 * list, then builds a plan-list request for user-type targets with the current user as trainee. It
 * passes the list view and request to StudentStagePlanListAdapter, which is created here and not
 * kept in a field.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.StudentStagePlanListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.training.GetTrainingPlanListRequest;

/**
 * 阶段计划
 * 
 */

public class StudentStagePlanActivity extends MyBaseActivity {

	private XListView xlist_view;
	private AppTitleBar app_title_bar;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_student_plan);
	}

	@Override
	public void initData() {
		super.initData();

		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		xlist_view = (XListView) findViewById(R.id.xlist_view);
		app_title_bar.setTitleText(R.string.str_stage_plan_list);
		GetTrainingPlanListRequest getTrainingPlanListRequest = new GetTrainingPlanListRequest();
		// "OT_USER" together with the trainee id limits the list to plans addressed to this user.
		getTrainingPlanListRequest.setToType("OT_USER");
		getTrainingPlanListRequest.setTraineeId(AppManager.getInstance()
				.getUserDetailInfo().getUser().getUserID());
		new StudentStagePlanListAdapter(this, xlist_view,
				getTrainingPlanListRequest);

	}

}
