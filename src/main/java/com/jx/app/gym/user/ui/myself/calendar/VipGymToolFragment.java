/*
 * Shows a member's tool panel of buttons and turns each button tap into the launch of another
 * screen. onCreateView inflates the layout, looks up the views and registers the fragment itself
 * as their click listener, so onClick tells them apart by view id. The coach and gym-house buttons
 * read the User passed in through setmUser, so that setter must run before those buttons are
 * tapped. When the user has no trainer info or no club, a toast is shown instead of opening a
 * screen.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.coach.AppointmentManageActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.GymHouseListActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipCoachListActivity;
import com.jx.app.gym.user.ui.myself.training.coach.PlanManageActivity;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * The user is held in a plain field set through setmUser, not in fragment arguments.
 */
@SuppressLint("ValidFragment")
public class VipGymToolFragment extends Fragment implements View.OnClickListener {

    private View home_page;

    private View btn_my_train_plan;

    private View btn_my_appointment;

    private View btn_my_coach;

    private View btn_my_gym_house;

    /**
     * Member whose trainer info, club, user id and role code decide what the coach and gym-house
     * buttons do.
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
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_gym_tools_vip, container, false);
        btn_my_train_plan = inflate.findViewById(R.id.btn_my_train_plan);
        btn_my_appointment = inflate.findViewById(R.id.btn_my_appointment);
        btn_my_coach = inflate.findViewById(R.id.btn_my_coach);
        btn_my_gym_house = inflate.findViewById(R.id.btn_my_gym_house);
        home_page = inflate.findViewById(R.id.home_page);

        // The fragment is the listener for all five views, so every tap lands in onClick.
        btn_my_train_plan.setOnClickListener(this);
        btn_my_appointment.setOnClickListener(this);
        home_page.setOnClickListener(this);
        btn_my_coach.setOnClickListener(this);
        btn_my_gym_house.setOnClickListener(this);

        return inflate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_train_plan:
                Log.d("temp", "##############btn_my_train_planbtn_my_train_plan##############");
                Intent intent = null;

                intent = new Intent(getActivity(), PlanManageActivity.class);
                intent.putExtra("plan_type", 0);
                startActivity(intent);

                break;
            case R.id.btn_my_appointment:
                Intent intent_appointment = new Intent(getActivity(), AppointmentManageActivity.class);
                // TYPE_VIP makes AppointmentManageActivity use the "my appointment" title and fill
                // its pager with MyAppointmentFragmentAdapter instead of the coach adapter.
                intent_appointment.putExtra(AppointmentManageActivity.APPOINTMENT_TYPE, AppointmentManageActivity.TYPE_VIP);
                startActivity(intent_appointment);
                break;
            case R.id.btn_my_coach:
                // A null trainer info counts as having no coach, and the hint toast replaces
                // navigation.
                if (mUser.getTrainerInfo() != null) {
                    Intent intent_my_coach = new Intent(getActivity(), VipCoachListActivity.class);
                    // The id passed under this key is the member's own user id, not a coach id.
                    intent_my_coach.putExtra("get_student_coach_id", mUser.getUserID());
                    startActivity(intent_my_coach);
                }
                else {
                    ViewInject.toast(getString(R.string.str_no_coach_hint));
                }

                break;
            case R.id.btn_my_gym_house:
                // A null club counts as having no gym house, and the hint toast replaces
                // navigation.
                if (mUser.getClub() != null) {
                    Intent toGymHouseList = new Intent(getActivity(), GymHouseListActivity.class);
                    toGymHouseList.putExtra("get_student_gym_house_id", mUser.getUserID());
                    // The user's role code goes along with the user id, so the list screen gets
                    // both.
                    toGymHouseList.putExtra("get_student_gym_house_role_type", mUser.getUserRoleCode());
                    startActivity(toGymHouseList);
                }
                else {
                    ViewInject.toast(getString(R.string.str_no_gym_house_hint));
                }

                break;
            default:
                break;
        }

    }

}
