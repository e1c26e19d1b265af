/*
 * Builds a panel of shortcut buttons and routes each tap to another screen. onCreateView inflates
 * the layout, looks up seven buttons and registers this fragment as their shared click listener.
 * onClick switches on the view id and starts the target activity, adding extras that choose its
 * mode or identify the user. Four of the branches read mUser, so setmUser must be called with a
 * non-null user before those buttons are tapped.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.vip.GymHouseListActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipCoachListActivity;
import com.jx.app.gym.user.ui.myself.training.coach.PlanManageActivity;
import com.jx.app.gym.user.ui.release.SortListViewMainActivity;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 用户的约课界面
 */
@SuppressLint("ValidFragment")
public class CoachGymToolsFragment extends Fragment implements View.OnClickListener{
	
	private View btn_my_appointment;		//我的约课		
	private View btn_my_coach;				//我的教练
	private View btn_my_vip;				//我的VIP
	private View btn_my_gym_house;			//我的健身房
	private View btn_my_train_plan;			//我的训练计划
	private View btn_vip_train_plan;		//VIP训练计划
	private View btn_appointment_manage;	//约课管理
	/**
	 * Set from outside through setmUser and never filled in by this class; the coach, gym, VIP
	 * plan and VIP list branches dereference it.
	 */
	private User mUser;
	
	
	
	
	public User getmUser() {
		return mUser;
	}

	public void setmUser(User mUser) {
		this.mUser = mUser;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sport_tools_coach, container, false);
		
		btn_my_appointment = view.findViewById(R.id.btn_my_appointment);
		btn_my_coach = view.findViewById(R.id.btn_my_coach);
		btn_my_train_plan = view.findViewById(R.id.btn_my_train_plan);
		
		btn_my_vip = view.findViewById(R.id.btn_my_vip);
		btn_my_gym_house = view.findViewById(R.id.btn_my_gym_house);
		btn_vip_train_plan = view.findViewById(R.id.btn_vip_train_plan);
		btn_appointment_manage = view.findViewById(R.id.btn_appointment_manage);
		
		btn_my_appointment.setOnClickListener(this);
		btn_my_coach.setOnClickListener(this);
		btn_my_train_plan.setOnClickListener(this);
		
		btn_my_vip.setOnClickListener(this);
		btn_my_gym_house.setOnClickListener(this);
		btn_vip_train_plan.setOnClickListener(this);
		btn_appointment_manage.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_my_appointment:
			// The same AppointmentManageActivity opens with appointment_type 1 here and 0 for
			// btn_appointment_manage.
			Intent intentAppointmentManage = new Intent(getActivity(), AppointmentManageActivity.class);
			intentAppointmentManage.putExtra("appointment_type", 1);
			startActivity(intentAppointmentManage);
			break;
		case R.id.btn_my_train_plan:
			// plan_type 0 opens PlanManageActivity without a user id, while the VIP branch passes
			// plan_type 1 plus the user id as mUserId.
			Intent intentPlanManage = new Intent(getActivity(), PlanManageActivity.class);
			intentPlanManage.putExtra("plan_type", 0);
			startActivity(intentPlanManage);
			break;
		case R.id.btn_my_coach:
			// The coach list opens only when the user has trainer info; otherwise a hint toast is
			// shown. The user's own id is sent as the lookup key.
			if(mUser.getTrainerInfo()!=null){
				Intent intentMyCoach = new Intent(getActivity(), VipCoachListActivity.class);
				intentMyCoach.putExtra("get_student_coach_id", mUser.getUserID());
				startActivity(intentMyCoach);
			}else{
				ViewInject.toast(getString(R.string.str_no_coach_hint));
			}
			break;
		case R.id.btn_my_gym_house:
			// The gym list requires a club on the user and receives both the user id and the role
			// code.
			if(mUser.getClub()!=null){
				Intent intentMyGymHouse = new Intent(getActivity(), GymHouseListActivity.class);
				intentMyGymHouse.putExtra("get_student_gym_house_id", mUser.getUserID());
				intentMyGymHouse.putExtra("get_student_gym_house_role_type", mUser.getUserRoleCode());
				startActivity(intentMyGymHouse);
			}else{
				ViewInject.toast(getString(R.string.str_no_gym_house_hint));
			}
			break;
		case R.id.btn_appointment_manage:
			Intent intentAppointment2Manage = new Intent(getActivity(), AppointmentManageActivity.class);
			intentAppointment2Manage.putExtra("appointment_type", 0);
			startActivity(intentAppointment2Manage);
			break;
		case R.id.btn_vip_train_plan:
			Intent intentVipPlanManage = new Intent(getActivity(), PlanManageActivity.class);
			intentVipPlanManage.putExtra("plan_type", 1);
			intentVipPlanManage.putExtra("mUserId", mUser.getUserID());
			startActivity(intentVipPlanManage);
			break;
		case R.id.btn_my_vip:
			// With a null user id this tap does nothing at all, with no toast, unlike the coach
			// and gym branches.
			if(mUser.getUserID()!=null){
				Intent intentMyVip = new Intent(getActivity(), SortListViewMainActivity.class);
				// The sort list is opened with type 2 and the user id under the
				// KEY_WORDS_SORT_LIST_* keys.
				intentMyVip.putExtra("KEY_WORDS_SORT_LIST_TYPE", 2);
				intentMyVip.putExtra("KEY_WORDS_SORT_LIST_USERID", mUser.getUserID());
				startActivity(intentMyVip);
			}
			break;
		default:
			break;
		}
	}

}
