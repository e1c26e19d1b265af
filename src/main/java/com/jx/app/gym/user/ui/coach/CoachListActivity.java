/*
 * Shows the trainers of one club in a list. initData reads the optional "club" extra, builds a
 * club-user list request limited to the "C_TRAINER" type, and passes it with the bound list view
 * to a new CoachList, which is not kept in a field afterwards.
 */
package com.jx.app.gym.user.ui.coach;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CoachList;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.account.GetClubUserListRequest;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class CoachListActivity extends NoLoginBaseActivity {

	private List<String> mTestData = new ArrayList<String>();
	
	@BindView(id = R.id.list_view)
	private XListView list_view;
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	
	private Club mClub;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_list);
	}
	
	@Override
	public void initData() {
		super.initData();
		// The extra may be absent, so the club is null-checked below.
		mClub = (Club) getIntent().getSerializableExtra("club");
		app_title_bar.setTitleText("健身房.教练");
		GetClubUserListRequest getClubUserRequest = new GetClubUserListRequest();
		getClubUserRequest.setClubUserType("C_TRAINER");
		// With no club, the request is sent without a club ID and is filtered only by user type.
		if (mClub != null) {
			getClubUserRequest.setClubId(mClub.getClubId());
		}
		CoachList nearClubList = new CoachList(aty, list_view, getClubUserRequest);
	}
	
	
}
