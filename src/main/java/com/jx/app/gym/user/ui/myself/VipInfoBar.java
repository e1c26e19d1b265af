/*
 * A profile header bar that, once given a User through initInfo, shows their trainer's avatar and
 * name, their club with a link to the club screen, and a follow/unfollow button. Whether the user
 * is followed is read from AppManager's shared concern user list. addConcern and cancelConcern
 * send requests and, on success, update both that list and the button label. initInfo must run
 * before the button is clicked, since onClick and both requests read mUser.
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
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundCornerImageView;
import com.jx.app.gym.utils.CollectionUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.co.account.AddUserConcernResponse;
import com.jx.gym.co.account.CancelUserConcernRequest;
import com.jx.gym.co.account.CancelUserConcernResponse;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class VipInfoBar extends LinearLayout implements View.OnClickListener {
	private TextView user_gym_house_name;
	private TextView user_coach_name;
	private View btn_concern_handle;
	private AvatarRoundCornerImageView coach_avatar_img;
	private LinearLayout coach_info_bar;
	ImageView icon_concern;
	TextView tx_concern;
	
	private User mCoachUser;
	private KJBitmap mKjBitmap;
	private boolean isCoachUser = false;

	public VipInfoBar(Context context) {
		super(context);
		// Every constructor inflates the layout into this view and then looks up its children.
		LayoutInflater.from(getContext()).inflate(R.layout.setting_vip_gym_info, this);
		initView();
	}

	public VipInfoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.setting_vip_gym_info, this);
		initView();
	}

	public VipInfoBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.setting_vip_gym_info, this);
		initView();
	}

	private void initView() {
		mKjBitmap = AppManager.getInstance().getKJBitmap();
		user_gym_house_name = (TextView) this.findViewById(R.id.user_gym_house_name);
		tx_concern = (TextView) this.findViewById(R.id.tx_concern);
		user_coach_name = (TextView) this.findViewById(R.id.user_coach_name);
		coach_avatar_img = (AvatarRoundCornerImageView) this.findViewById(R.id.coach_avatar_img);
		coach_avatar_img.setCornerRadius(10);
		icon_concern = (ImageView) this.findViewById(R.id.icon_concern);
		coach_info_bar = (LinearLayout) this.findViewById(R.id.coach_info_bar);
		
		btn_concern_handle = this.findViewById(R.id.btn_concern_handle);
		btn_concern_handle.setOnClickListener(this);
	}

	/**
	 * Expects a non-null user with a non-null role code, because equals is called on it directly.
	 */
	public void initInfo(User mUser) {
		this.mUser = mUser;
		if(mUser.getUserRoleCode().equals("TRAINER")){
			isCoachUser = true;
		}else{
			isCoachUser = false;
		}
		mUser.getTrainerInfo();
		mCoachUser = mUser.getTrainerInfo();
		// The trainer bar is shown only when trainer info exists. Otherwise its visibility is left
		// as the layout sets it.
		if (mCoachUser != null) {
			coach_info_bar.setVisibility(View.VISIBLE);
			coach_avatar_img.setUser(mCoachUser, true);
			mKjBitmap.display(coach_avatar_img, mCoachUser.getHeadImgURL(), 100, 100);
			user_coach_name.setText(mCoachUser.getName());
		}
		GetUserClubListRequest request = new GetUserClubListRequest();
		if (isCoachUser) {
			request.setUserRoleCode("TRAINER");
		} else {
			request.setUserRoleCode("MEMBER");
		}
		Club club = mUser.getClub();
		if (club != null) {
			user_gym_house_name.setText("@" + club.getName());
			// Stores the club on the view so the click handler reads it back from the tag.
			user_gym_house_name.setTag(club);
			user_gym_house_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Club clubTemp = (Club) v.getTag();
					if (clubTemp != null) {
						Intent intent = new Intent(getContext(), GymHouseActivity.class);
						intent.putExtra("KEY_CLUB", clubTemp);
						getContext().startActivity(intent);
					}
				}
			});
		}
		// Hides the follow button when the user being shown is the logged-in user.
		if (AppManager.getInstance().getUserDetailInfo() != null&&AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mUser.getUserID())) {
			btn_concern_handle.setVisibility(View.GONE);
		} else {
			btn_concern_handle.setVisibility(View.VISIBLE);
			// The label says unfollow only when logged in and the shared list holds this user's
			// ID.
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
		List<String> friendUserList = new ArrayList<String>();
		// Each request carries a one-item list holding only this user's ID.
		friendUserList.add(mUser.getUserID());
		request.setFriendIdList(friendUserList);
		AddUserConcernTask task = new AddUserConcernTask(getContext(), request,
				new BaseRequestTask.DataObserver<AddUserConcernResponse>() {
					@Override
					public void onLoadFinishObserver(AddUserConcernResponse data) {
						ToastUtils.show(getContext(), getContext().getString(R.string.str_concern_successed));
						// Adding to the shared list lets the next onClick see this user as
						// followed.
						AppManager.getInstance().getConcernUserList().add(mUser);
						icon_concern.setVisibility(View.GONE);
						tx_concern.setText(getContext().getString(R.string.str_cancel_concern));
					}

					@Override
					public void onLoadFailObserver(String errorCode, String errorMsg) {
						ToastUtils.show(getContext(), getContext().getString(R.string.str_concern_failed));
					}
				});
		task.startRequest();
	}

	private void cancelConcern() {
		CancelUserConcernRequest request = new CancelUserConcernRequest();
		List<String> friendUserList = new ArrayList<String>();
		friendUserList.add(mUser.getUserID());
		request.setFriendIdList(friendUserList);
		CancelConcernTask task = new CancelConcernTask(getContext(), request,
				new BaseRequestTask.DataObserver<CancelUserConcernResponse>() {
					@Override
					public void onLoadFinishObserver(CancelUserConcernResponse data) {
						// Removes the first matching entry and breaks at once, since continuing a
						// for-each after remove would throw ConcurrentModificationException.
						for (User user : AppManager.getInstance().getConcernUserList()) {
							if (user.getUserID().equals(mUser.getUserID())) {
								AppManager.getInstance().getConcernUserList().remove(user);
								break;
							}
						}
						icon_concern.setVisibility(View.VISIBLE);
						tx_concern.setText(getContext().getString(R.string.str_concern));
					}

					// On failure the list and label stay as they were, with no message.
					@Override
					public void onLoadFailObserver(String errorCode, String errorMsg) {
					}
				});
		task.startRequest();
	}

	/**
	 * Set by initInfo and read by the click handler and both requests.
	 */
	User mUser;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_concern_handle:
			boolean isConcern = false;
			// Chooses follow or unfollow by scanning the shared list at click time, not by reading
			// the label. For example, a list already holding this ID leads to cancelConcern.
			List<User> users = AppManager.getInstance().getConcernUserList();
			for (User u : users) {
				if (u.getUserID().equals(mUser.getUserID())) {
					isConcern = true;
					break;
				}
			}
			if (!isConcern) {
				addConcern();
			} else {
				Log.d("temp", "#######cancelConcern()############");
				cancelConcern();
			}
			break;
		default:
			break;
		}
	}
}
