/*
 * Lists the trainees of one coach. initData sets the title, and only when the "coach" extra holds
 * a User does it build a trainee-list request for that user's ID and pass it with the bound list
 * view to a new CoachStudentList.
 */
package com.jx.app.gym.user.ui.coach;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CoachStudentList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;

public class CoachStudentsActivity extends MyBaseActivity {
	@BindView(id = R.id.xlist_view)
	private XListView xlist_view;
	
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	private User mCoachUser;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_students);
	}
	
	
	@Override
	public void initData() {
		super.initData();
		
		app_title_bar.setTitleText("我的学员");
		mCoachUser = (User) getIntent().getSerializableExtra("coach");
		// With no coach extra, no request is built, and the list view is never given a data
		// source.
		if(mCoachUser != null){
			GetTraineeListRequest getTraineeListRequest = new GetTraineeListRequest();
			getTraineeListRequest.setUserId(mCoachUser.getUserID());
			new CoachStudentList(this, xlist_view, getTraineeListRequest);
		}
	}
}
