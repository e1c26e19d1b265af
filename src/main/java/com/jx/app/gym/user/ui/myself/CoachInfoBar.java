/*
 * Compound view showing another user's signature, first club and a follow/unfollow button.
 * initInfo(user) must be called before any click, because the club request, the button state and
 * onClick all read mUser. It loads the user's club list for their role and shows the first club as
 * "@name", which opens GymHouseActivity. The button is hidden on the logged-in user's own profile;
 * otherwise its label comes from AppManager's concern list. A click checks that list, sends an add
 * or cancel request, and on success updates the shared list and the label.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.AddUserConcernTask;
import com.jx.app.gym.request.CancelConcernTask;
import com.jx.app.gym.request.UserClubListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.utils.CollectionUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.co.account.AddUserConcernResponse;
import com.jx.gym.co.account.CancelUserConcernRequest;
import com.jx.gym.co.account.CancelUserConcernResponse;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.List;

public class CoachInfoBar extends LinearLayout implements View.OnClickListener 
{

	User mUser;
	TextView tx_concern;
	ImageView icon_concern;
	TextView user_gym_house_name;

	private TextView tx_coach_special;
	private View btn_concern_handle;

	/**
	 * Each of the three constructors inflates the same layout into this view and then binds the
	 * children. Views built in code and views built from XML therefore end up wired the same way.
	 */
	public CoachInfoBar(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.coach_info_bar, this);
		initView();
	}

	public CoachInfoBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		LayoutInflater.from(getContext()).inflate(R.layout.coach_info_bar, this);
		initView();
	}

	public CoachInfoBar(Context context, AttributeSet attributeSet, int test) {
		super(context, attributeSet, test);
		LayoutInflater.from(getContext()).inflate(R.layout.coach_info_bar, this);
		initView();
	}

	/**
	 * Must run after inflating, because findViewById searches the children the inflate just added.
	 */
	private void initView() {
		tx_concern = (TextView) findViewById(R.id.tx_concern);
		icon_concern = (ImageView) findViewById(R.id.icon_concern);
		btn_concern_handle = findViewById(R.id.btn_concern_handle);
		user_gym_house_name = (TextView) findViewById(R.id.user_gym_house_name);
		tx_coach_special = (TextView) findViewById(R.id.tx_coach_special);
		btn_concern_handle.setOnClickListener(this);
	}

	public void initInfo(User user) {
		this.mUser = user;
		if (mUser.getClub() != null) {
			Log.d("fragment", "########mUser.getClub() != null#########");
		} else {
			Log.d("fragment", "#######mUser.getClub() == null##########");
		}
		tx_coach_special.setText(user.getSignature());
		// 查看用户所属俱乐部列表
		GetUserClubListRequest request = new GetUserClubListRequest();
		// Any role other than "TRAINER", including null-safe mismatches like "ADMIN", is queried
		// as "MEMBER". getUserRoleCode itself must not be null.
		if (mUser.getUserRoleCode().equals("TRAINER")) {
			request.setUserRoleCode("TRAINER");
		} else {
			request.setUserRoleCode("MEMBER");
		}
		request.setUserId(mUser.getUserID());
		new UserClubListLoader(getContext(), request, new BaseRequestTask.DataObserver<GetUserClubListResponse>() {

			@Override
			public void onLoadFinishObserver(GetUserClubListResponse result) {
				Log.d("temp", "###GetUserClubListResponse###result.getList().size()########" + result.getList().size());
				// Only the first club is shown; an empty list leaves the club label as the layout
				// set it.
				if (result.getList().size() > 0) {
					Club club = result.getList().get(0);
					user_gym_house_name.setText("@" + club.getName());
					// The club is kept as the view's tag so the click listener reads it back from
					// the clicked view.
					user_gym_house_name.setTag(club);
					user_gym_house_name.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Club club = (Club) v.getTag();
							if (club != null) {
								Intent intent = new Intent(getContext(), GymHouseActivity.class);
								intent.putExtra("KEY_CLUB", club);
								getContext().startActivity(intent);
							}
						}
					});
				}

			}

			@Override
			public void onLoadFailObserver(String ErrorCode, String ErrorMsg) {
				Log.d("temp", "###GetUserClubListResponse  onLoadFailObserver###########" + ErrorMsg);

			}
		}).startRequest();

		// When no user is logged in, the detail info is null, so the button is shown.
		if (AppManager.getInstance().getUserDetailInfo() != null
				&& AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mUser.getUserID())) {
			btn_concern_handle.setVisibility(View.GONE);
		} else {
			btn_concern_handle.setVisibility(View.VISIBLE);
			// The label also needs isLogedIn; onClick decides only by scanning the concern list.
			if (AppManager.getInstance().isLogedIn()
					&& CollectionUtils.containsUserId(AppManager.getInstance().getConcernUserList(), mUser.getUserID())) {
				icon_concern.setVisibility(View.GONE);
				tx_concern.setText(getContext().getString(R.string.str_cancel_concern));

			} else {
				icon_concern.setVisibility(View.VISIBLE);
				tx_concern.setText(getContext().getString(R.string.str_concern));

			}

		}
	}

	private void addConcern() {
		AddUserConcernRequest request = new AddUserConcernRequest();
		List<String> idList = new ArrayList<String>();
		// The request always carries one ID, the shown user's.
		idList.add(mUser.getUserID());
		request.setFriendIdList(idList);
		new AddUserConcernTask(getContext(), request, new BaseRequestTask.DataObserver<AddUserConcernResponse>() {

			@Override
			public void onLoadFinishObserver(AddUserConcernResponse result) {
				ToastUtils.show(getContext(), getContext().getString(R.string.str_concern_successed));
				// 更新本地关注列表
				AppManager.getInstance().getConcernUserList().add(mUser);
				icon_concern.setVisibility(View.GONE);
				tx_concern.setText(getContext().getString(R.string.str_cancel_concern));

			}

			@Override
			public void onLoadFailObserver(String ErrorCode, String ErrorMsg) {

				ToastUtils.show(getContext(), getContext().getString(R.string.str_concern_failed));
			}
		}).startRequest();
	}

	private void cancelConcern() {
		CancelUserConcernRequest request = new CancelUserConcernRequest();
		List<String> idList = new ArrayList<String>();
		idList.add(mUser.getUserID());
		request.setFriendIdList(idList);
		new CancelConcernTask(getContext(), request, new BaseRequestTask.DataObserver<CancelUserConcernResponse>() {

			@Override
			public void onLoadFinishObserver(CancelUserConcernResponse result) {
				// 本地关注列表
				for (User user : AppManager.getInstance().getConcernUserList()) {
					if (user.getUserID().equals(mUser.getUserID())) {
						AppManager.getInstance().getConcernUserList().remove(user);
						break;
					}
				}
				icon_concern.setVisibility(View.VISIBLE);
				tx_concern.setText(getContext().getString(R.string.str_concern));

			}

			@Override
			public void onLoadFailObserver(String ErrorCode, String ErrorMsg) {
			}
		}).startRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_concern_handle:
			// Matches by user ID. Example: if the list holds "u2" and mUser is "u2", this cancels
			// the follow; otherwise it adds one.
			boolean isContains = false;
			for (User user : AppManager.getInstance().getConcernUserList()) {
				if (user.getUserID().equals(mUser.getUserID())) {
					isContains = true;
					break;
				}
			}
			if (!isContains) {
				addConcern();
			} else {
				Log.d("temp", "#######cancelConcern()############");
				cancelConcern();
			}
			break;
		}

	}

}
