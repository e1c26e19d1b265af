/*
 * Lists the clubs of a user whose id and role come from the intent, adding one ItemGymClub2 row
 * per club to a linear layout. The request is sent once from initData, and a failed load leaves
 * the list empty.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.widget.LinearLayout;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UserClubListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemGymClub2;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.List;

public class GymHouseListActivity extends MyBaseActivity {
	private AppTitleBar app_title_bar;
	LinearLayout ll_add_gym_house;
	private String mUserType;
	private String mUserId;
	private List<Club> mDataClub;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_vip_gym_house_list);
	}

	@Override
	public void initData() {
		super.initData();
		ll_add_gym_house = (LinearLayout) findViewById(R.id.ll_add_gym_house);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		app_title_bar.setTitleText("我的健身房");
		mUserId = getIntent().getStringExtra("get_student_gym_house_id");
		mUserType = getIntent().getStringExtra("get_student_gym_house_role_type");
		GetUserClubListRequest request = new GetUserClubListRequest();
		request.setUserId(mUserId);
		// The intent must carry the role extra, since equals is called on it. Only TRAINER and
		// MEMBER set a role code, and any other value sends the request without one.
		if (mUserType.equals("TRAINER")) {
			request.setUserRoleCode("TRAINER");
		}else if(mUserType.equals("MEMBER")){
			request.setUserRoleCode("MEMBER");
		}
		new UserClubListLoader(this, request, new BaseRequestTask.DataObserver<GetUserClubListResponse>() {
			
			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				
			}
			
			@Override
			public void onLoadFinishObserver(GetUserClubListResponse result) {
				List<Club> list  = result.getList();
				// A null list adds no rows. The layout is never cleared, so it is filled once per
				// activity.
				if (list!=null) {
					for (Club club : list) {
						ItemGymClub2 itemGymClub = new ItemGymClub2(GymHouseListActivity.this);
						// Each row gets a one-element list holding just its own club, with false
						// as the second argument.
						List<Club> items = new ArrayList<Club>();
						items.add(club);
						itemGymClub.update(items,false);
						ll_add_gym_house.addView(itemGymClub);
					}
				}
			}
		}).startRequest();
	}
}
