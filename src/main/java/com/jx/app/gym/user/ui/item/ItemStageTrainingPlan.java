/*
 * A clickable list row for one training plan. update binds the plan and shows its title, its start
 * date as yyyy/MM/dd, and the first target user's avatar and name prefixed with "@". A click on
 * the whole row opens the coach plan detail screen, passing the bound plan as the "training_plan"
 * extra.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.training.coach.CoachStagePlanDetailActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.training.TrainingPlan;

public class ItemStageTrainingPlan extends LinearLayout implements
		View.OnClickListener {

	private TrainingPlan mTrainingPlan;
	private TextView tx_plan_name, tx_plan_exc_time, tx_user_name;
	private AvatarRoundImageView img_vip_avatart;

	public ItemStageTrainingPlan(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_stage_training_plan, this);
		tx_plan_name = (TextView) findViewById(R.id.tx_plan_name);
		tx_plan_exc_time = (TextView) findViewById(R.id.tx_plan_exc_time);
		tx_user_name = (TextView) findViewById(R.id.tx_user_name);
		img_vip_avatart = (AvatarRoundImageView) findViewById(R.id.img_vip_avatart);
		setOnClickListener(this);
	}

	public void update(TrainingPlan trainingPlan) {
		mTrainingPlan = trainingPlan;
		tx_plan_name.setText(mTrainingPlan.getTitle());
		String date = DateUtils.formatWithPattern(
				mTrainingPlan.getStartDate(), "yyyy/MM/dd");
		tx_plan_exc_time.setText(date);
		// Only the first user in the list is shown. With a null or empty list, the avatar and name
		// keep their previous values.
		if (mTrainingPlan.getToUserList() != null
				&& mTrainingPlan.getToUserList().size() > 0) {
			User u = (User) mTrainingPlan.getToUserList().get(0);
			img_vip_avatart.setUser(u);
			tx_user_name
					.setText("@" + ((User) mTrainingPlan.getToUserList().get(0)).getName());
		}

	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(getContext(), CoachStagePlanDetailActivity.class);
		// The plan object itself goes into the extra, so TrainingPlan must be a type that putExtra
		// accepts.
		i.putExtra("training_plan", mTrainingPlan);
		getContext().startActivity(i);
	}
}
